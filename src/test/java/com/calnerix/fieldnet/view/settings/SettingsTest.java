/*
 * Drives the profile settings screen, opened from the machine list's toolbar after signing in;
 * setUp waits until the email shows. The tests cover reset password with the server running and
 * with it stopped, and changes to text channel, level one and email. Those changes are read back
 * after reopening the screen. A last test checks the subscriptions link. Waits go through
 * App.until: answered() polls the screen's progress dialog, and answer() reads the latest dialog's
 * text. tearDown stops the server.
 */
package com.calnerix.fieldnet.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.Machines;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Activity list;
    private Activity settings;

    @Before
    public void setUp() {
        list = Machines.signIn("demouser", "DEMO_PASSWORD");
        openSettings();
    }

    private void openSettings() {
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_profile, 0);
        settings = App.next(list);
        // The email field fills in only after the account details load.
        App.until("the settings", () -> !text(R.id.tv_email).isEmpty());
    }

    /** Waits until the screen's progress dialog is gone: the server has answered. */
    private void answered(String what) {
        App.until(what, () -> {
            // Reads the screen's private progressDialog; no dialog, or a hidden one, means no
            // request is pending.
            MaterialDialog progress = ReflectionHelpers.getField(settings, "progressDialog");
            return progress == null || !progress.isShowing();
        });
    }

    private static String answer() {
        // Some dialogs have no content view; those read as an empty string.
        return dialog().getContentView() == null ? "" : dialog().getContentView().getText().toString();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void click(int id) {
        // Runs pending main-looper work first so the screen is settled before the click.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(id).performClick();
    }

    @Test
    public void resetPasswordSaysTheEmailHasBeenSent() {
        assertEquals("An email has been sent to demo@farm.invalid with instructions on how to reset your password.", resetPassword());
    }

    /** Taps reset password and confirms: the message the screen answers with. */
    private String resetPassword() {
        click(R.id.btn_reset_password);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Both the success and the failure message contain the address, so this wait ends either
        // way and the caller compares the text.
        App.until("the answer", () -> answer().contains("demo@farm.invalid"));
        return answer();
    }

    @Test
    public void resetPasswordWithoutTheServerSaysTheEmailCannotBeSent() {
        // Stopping the server first makes the reset request fail.
        StandInServer.stop();
        assertEquals("Unable to send email to demo@farm.invalid", resetPassword());
    }

    @Test
    public void channelsLevelsAndEmailAreSavedAndReadBack() {
        assertEquals("demouser", text(R.id.tv_name));
        CheckBox textMessage = settings.findViewById(R.id.cb_text_message);
        assertFalse(textMessage.isChecked());
        textMessage.setChecked(true);
        // Each checkbox change is saved at once; waiting lets each save finish before the next
        // change.
        answered("the text channel saved");
        ((CheckBox) settings.findViewById(R.id.cb_level_one)).setChecked(false);
        answered("level one saved");
        click(R.id.btn_edit_email);
        MaterialDialog edit = dialog();
        edit.getInputEditText().setText("demo@farm.example");
        edit.getActionButton(DialogAction.POSITIVE).performClick();
        App.until("the new email", () -> "demo@farm.example".equals(text(R.id.tv_email)));

        // Reopening builds a new settings screen that reads its values back from the server.
        openSettings();
        assertEquals("demo@farm.example", text(R.id.tv_email));
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_text_message)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.cb_level_one)).isChecked());
        // Level two was not touched, so it must still be checked.
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_level_two)).isChecked());
    }

    @Test
    public void theLinksOpen() {
        click(R.id.subscriptions_container);
        Intent link = shadowOf(settings).getNextStartedActivity();
        // The subscriptions row starts a view intent with the subscriptions address as its data.
        assertEquals("https://subscriptions.app-portal.example", link.getDataString());
    }
}
