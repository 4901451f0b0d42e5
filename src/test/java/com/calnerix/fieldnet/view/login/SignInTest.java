/*
 * Covers signing in from the launcher form: success with a remembered session, an empty username,
 * and a wrong password. signIn fills the form and presses Log in through click, which idles the
 * main looper after each click. assertStarts polls until the given screen has been started and
 * then compares its class name. The demo and logout tests in this package reuse these helpers.
 */
package com.calnerix.fieldnet.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.equipment.EquipmentListActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /** Types the credentials into the launcher's form and clicks Log in. */
    static Activity signIn(String username, String password, boolean rememberMe) {
        Activity login = App.launch();
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // performClick toggles the checkbox, so it is clicked only when remember me is wanted and
        // left in its starting state otherwise.
        if (rememberMe) login.findViewById(R.id.cb_remember_me).performClick();
        click(login, R.id.btn_login);
        return login;
    }

    /** A click, then the main looper run so that ButterKnife's debounce lets the next click through. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertStarts(Class<?> screen, Activity from) {
        // peek leaves the intent queued, so the check that follows and later callers can still
        // read it.
        App.until(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingInOpensTheEquipmentListAndIsRememberedAtTheNextLaunch() {
        Activity login = signIn("grower", "grower123", true);
        assertStarts(EquipmentListActivity.class, login);
        // With remember me ticked, the token lands in the default preferences, and a second launch
        // goes straight to the equipment list.
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("access_token", null));
        assertStarts(EquipmentListActivity.class, App.launch());
    }

    @Test
    public void anEmptyUsernameIsRequired() {
        Activity login = signIn("", "grower123", false);
        // String.valueOf turns a null error into the text null, so a missing error fails the
        // comparison instead of throwing.
        assertEquals("Required", String.valueOf(((TextInputLayout) login.findViewById(R.id.til_username)).getError()));
    }

    @Test
    public void aWrongPasswordShowsTheIncorrectCredentialsMessage() {
        signIn("grower", "wrong", false);
        // The Loading… progress dialog is also a MaterialDialog, so the wait skips past it until
        // the latest dialog shows other text.
        App.until("a dialog past the progress one", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && !"Loading…".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        assertEquals("Your username or password is incorrect",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }
}
