/*
 * Drives the settings screen: start either binds cached Settings or asks SettingsService to load
 * them, and each user edit goes through updateSettings while progress is shown. Results arrive
 * later as sticky EventBus events. Their handlers hide progress, then either store the returned
 * Settings and rebind the view, or rebind the old copy and show an error. The Settings copy and
 * the theme flag survive recreation through saveInstanceState and restoreInstanceState. Every edit
 * method dereferences settings, so edits may only run after a load or restore has filled it.
 */
package com.calnerix.fieldnet.view.settings;

import android.os.Bundle;

import com.calnerix.fieldnet.FieldNetApplication;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.ResetPasswordUsername;
import com.calnerix.fieldnet.data.model.Settings;
import com.calnerix.fieldnet.data.model.event.GetSettingsEvent;
import com.calnerix.fieldnet.data.model.event.ResetPasswordEvent;
import com.calnerix.fieldnet.data.model.event.UpdateSettingsEvent;
import com.calnerix.fieldnet.data.service.SettingsService;
import com.calnerix.fieldnet.modules.names.ThemePreference;
import com.calnerix.fieldnet.view.BasePresenter;
import com.allelor.module_commons.prefs.BooleanPreference;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

@Singleton
public class SettingsPresenter extends BasePresenter {

    private final ISettingsView view;
    private final SettingsService service;
    private final BooleanPreference themePreference;

    /**
     * The last Settings delivered by an event or restored from state, and null until then. Edits
     * never leave a changed value here; it changes only when an event supplies event.settings.
     */
    private Settings settings;
    /**
     * Flips on every theme change, so two changes bring it back to false. It is handed to the view
     * after a restore.
     */
    private boolean themeChanged = false;

    @Inject
    SettingsPresenter(ISettingsView view, SettingsService service, @ThemePreference BooleanPreference themePreference) {
        this.view = view;
        this.service = service;
        this.themePreference = themePreference;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelable("settings", Parcels.wrap(settings));
        outState.putBoolean("theme_changed", themeChanged);
        super.saveInstanceState(outState);
    }

    @Override
    public void restoreInstanceState(Bundle savedState) {
        // If this runs before start, start binds the restored copy instead of fetching again.
        settings = Parcels.unwrap((savedState.getParcelable("settings")));
        themeChanged = savedState.getBoolean("theme_changed", false);
        view.setThemeChanged(themeChanged);
        super.restoreInstanceState(savedState);
    }

    @Override
    public void retry() {

    }

    public void start() {
        // The switch is set from the stored preference first, so it shows the current theme even
        // while settings load.
        view.setDarkModeSwitch(themePreference.get());
        // A null settings means nothing has been loaded or restored yet. A fetch starts, and
        // onGetSettingsEvent binds the result later.
        if (settings == null) {
            view.showProgress();
            service.getSettings();
        } else {
            view.bindData(settings);
        }
    }

    public void saveEmailChange(String email) {
        // Sends a Settings that carries the new email, then puts the old email back so the local
        // copy holds only delivered data. For example, changing A to B sends B, keeps A locally,
        // shows B once onUpdateSettingsEvent stores event.settings, and rebinds A on error.
        String oldEmail = settings.getEmail();
        settings.setEmail(email);
        service.updateSettings(settings);
        settings.setEmail(oldEmail);
        view.showProgress();
    }

    public void sendPasswordReset() {
        view.showProgress();
        ResetPasswordUsername username = new ResetPasswordUsername();
        username.username = settings.getUsername();
        service.resetPassword(username);
    }

    /**
     * The same set, send, revert pattern. With email alerts on and the box unchecked, isChecked is
     * false, so false is sent and settings is set back to true. An error then rebinds the box as
     * checked, while success takes the value from the event.
     */
    public void toggleEmailNotifications(boolean isChecked) {
        settings.setNotificationEmailOn(isChecked);
        view.showProgress(FieldNetApplication.get().getString(R.string.updating_settings));
        service.updateSettings(settings);
        settings.setNotificationEmailOn(!isChecked);
    }

    public void toggleTextNotifications(boolean isChecked) {
        settings.setNotificationTextOn(isChecked);
        view.showProgress(FieldNetApplication.get().getString(R.string.updating_settings));
        service.updateSettings(settings);
        settings.setNotificationTextOn(!isChecked);
    }

    public void togglePushNotifications(boolean isChecked) {
        settings.setNotificationPushOn(isChecked);
        view.showProgress(FieldNetApplication.get().getString(R.string.updating_settings));
        service.updateSettings(settings);
        settings.setNotificationPushOn(!isChecked);
    }

    /**
     * The three alert levels follow the same pattern, and each touches only its own flag.
     */
    public void toggleLevelOne(boolean isChecked) {
        settings.setAlertLevel1On(isChecked);
        view.showProgress(FieldNetApplication.get().getString(R.string.updating_settings));
        service.updateSettings(settings);
        settings.setAlertLevel1On(!isChecked);
    }

    public void toggleLevelTwo(boolean isChecked) {
        settings.setAlertLevel2On(isChecked);
        view.showProgress(FieldNetApplication.get().getString(R.string.updating_settings));
        service.updateSettings(settings);
        settings.setAlertLevel2On(!isChecked);
    }

    public void toggleLevelThree(boolean isChecked) {
        settings.setAlertLevel3On(isChecked);
        view.showProgress(FieldNetApplication.get().getString(R.string.updating_settings));
        service.updateSettings(settings);
        settings.setAlertLevel3On(!isChecked);
    }

    public void initiateThemeChange(final boolean isChecked) {
        // The preference is stored before the view is asked to apply the change. themeChanged is
        // toggled rather than set, so switching on then off leaves it false.
        themePreference.set(isChecked);
        themeChanged = !themeChanged;
        view.applyThemeChange();
    }

    @Subscribe(sticky = true)
    public void onGetSettingsEvent(GetSettingsEvent event) {
        // With a sticky subscription, an event posted while nothing was registered is still
        // delivered on registration. Removing it at once stops the same result from arriving again
        // on a later registration, such as after the activity is recreated.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        // On error, a previously loaded copy is still shown. If nothing was loaded, the account
        // section is hidden instead, and the error message is shown either way.
        if (!isError(event, view, false)) {
            settings = event.settings;
            view.bindData(settings);
        } else {
            // We got an error, but we might have old data
            if (settings != null) {
                view.bindData(settings);
            } else {
                view.hideAccountSettings();
            }

            view.error(FieldNetApplication.get().getString(R.string.error_retrieving_settings));
        }
    }

    @Subscribe(sticky = true)
    public void onUpdateSettingsEvent(UpdateSettingsEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        if (!isError(event, view, false)) {
            settings = event.settings;
            view.bindData(settings);
        } else {
            // We got an error, but we might have old data
            view.bindData(settings);
            view.error(FieldNetApplication.get().getString(R.string.error_updating_settings));
        }
    }

    @Subscribe(sticky = true)
    public void onResetPasswordEvent(ResetPasswordEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        // Both messages put the email from settings between localized strings with single spaces:
        // the sent text, then the address, then the instructions text.
        if (event.isSuccess()) {
            String mailResetTxt = FieldNetApplication.get().getString(R.string.an_email_has_been_sent_to);
            String mailResetInstructions = FieldNetApplication.get().getString(R.string.with_instructions_on_how_to_reset_your_password);
            view.showResetPasswordDialog(String.format("%s %s %s", mailResetTxt, settings.getEmail(), mailResetInstructions));
        } else {
            view.showResetPasswordDialog(String.format("%s %s", FieldNetApplication.get().getString(R.string.unable_to_send_email_to), settings.getEmail()));
        }
    }
}
