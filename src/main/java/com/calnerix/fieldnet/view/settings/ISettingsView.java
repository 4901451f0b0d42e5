/*
 * View contract of the account settings screen: SettingsPresenter binds the user's Settings, reports
 * errors, hides the account part when nothing could be loaded, sets the dark mode switch, tells the
 * view when the theme has changed and shows the result of a password reset request.
 */
package com.calnerix.fieldnet.view.settings;

import com.calnerix.fieldnet.data.model.Settings;
import com.calnerix.fieldnet.view.IBaseView;

interface ISettingsView extends IBaseView {

    void bindData(Settings settings);

    void error(String message);

    void hideAccountSettings();

    void setDarkModeSwitch(boolean isChecked);

    /** True while the theme differs from the one the app had when this screen was opened. */
    void setThemeChanged(boolean themeChanged);

    void applyThemeChange();

    void showResetPasswordDialog(String message);
}
