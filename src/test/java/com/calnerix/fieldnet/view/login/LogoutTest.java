/*
 * Checks two ways back to the login screen: logging out from the toolbar menu, and starting up
 * with a stored token of expired. Both tests read the app's default SharedPreferences, fetched
 * before each test, and both require access_token to be gone at the end.
 */
package com.calnerix.fieldnet.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.equipment.EquipmentListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private SharedPreferences prefs;

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logOutFromTheMenuReturnsToLoginAndForgetsTheToken() {
        // Remember me is ticked so a token is stored; its removal is then what shows the logout
        // took effect.
        Activity login = SignInTest.signIn("grower", "grower123", true);
        SignInTest.assertStarts(EquipmentListActivity.class, login);
        Activity list = App.next(login);
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_logout, 0);
        SignInTest.assertStarts(LoginActivity.class, list);
        assertFalse(prefs.contains("access_token"));
    }

    @Test
    public void anExpiredSessionReturnsToLoginWithItsMessage() {
        // commit writes synchronously, so remember_me and the token are in place before the launch
        // reads them.
        prefs.edit().putBoolean("remember_me", true).putString("access_token", "expired").commit();
        // The remembered token carries the launch past login to the list, and the list then sends
        // the user back with a toast.
        Activity list = App.next(App.launch());
        SignInTest.assertStarts(LoginActivity.class, list);
        assertEquals("Your session has expired. Please log in again.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("access_token"));
    }
}
