/*
 * Signs in as a user from the seed data and checks that the badge is hidden. It then hands
 * Pushwoosh a push bundle with a header and title. It expects handlePush to return a result, set
 * has_notification in the default SharedPreferences, and show the badge on the screen sign-in
 * opened.
 */
package com.calnerix.fieldnet.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.navigation.Tabs;
import com.pushwoosh.Pushwoosh;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Test
    public void aPushSetsTheNotificationFlagAndTheBadgeShows() {
        // The returned activity is the screen opened after sign-in, and its badge is checked both
        // before and after the push.
        Activity list = App.signIn("grower", "grower123");
        assertFalse(Tabs.badgeShown(list));
        Bundle push = new Bundle();
        push.putString("header", "Hill Pivot");
        push.putString("title", "Hill Pivot: Stopped at 90.0");
        // The test requires handlePush to return a non-null result for this bundle.
        assertNotNull(Pushwoosh.getInstance().handlePush(push));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("has_notification", false));
        // The badge is read from the same open activity without reloading it, so the flag change
        // must reach a screen that is already showing.
        assertTrue(Tabs.badgeShown(list));
    }
}
