/*
 * Checks that launching the app lands on LoginActivity with the username, password, remember-me,
 * login and demo controls all visible.
 */
package com.calnerix.fieldnet.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Test
    public void theLauncherShowsTheSignInForm() {
        Activity screen = App.launch();
        assertEquals(LoginActivity.class, screen.getClass());
        // findViewById returns null for an id missing from the layout, and the loop then stops
        // with a NullPointerException instead of an assertion message.
        for (int id : new int[] {R.id.et_username, R.id.et_password, R.id.cb_remember_me, R.id.btn_login, R.id.btn_demo_mode}) {
            assertTrue(screen.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
