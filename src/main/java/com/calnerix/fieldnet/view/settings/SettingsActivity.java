/*
 * Account settings screen: the user's name and email (with an email edit and a password reset by
 * email), the notification channels and alert levels, the dark mode switch and links to the web
 * portals. Every change goes to SettingsPresenter, which answers through ISettingsView. The check
 * listeners that ButterKnife attaches also fire when bindData sets a box, so binding guards them.
 * A theme change recreates this screen in the new theme; leaving after one restarts the app at the
 * equipment list so that no screen keeps the old theme.
 */
package com.calnerix.fieldnet.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.Settings;
import com.calnerix.fieldnet.utils.Constants;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.equipment.EquipmentListActivity;
import com.allelor.module_commons.utils.IntentFactory;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements ISettingsView {

    @Inject SettingsPresenter presenter;

    /**
     * These views are null until ButterKnife.bind in onCreate assigns them.
     */
    Toolbar toolbar;
    TextView tvName;
    TextView tvEmail;
    Button btnEditEmail;
    Button btnResetPassword;
    SwitchCompat swDarkMode;
    CheckBox cbEmail;
    CheckBox cbTextMessage;
    CheckBox cbPushNotifications;
    CheckBox cbLevelOne;
    CheckBox cbLevelTwo;
    CheckBox cbLevelThree;
    Group groupUserInfo;
    LinearLayout containerNotifications;

    /**
     * True only while bindData or setDarkModeSwitch set widgets, so the change handlers below
     * ignore changes made by code and pass on only the user's.
     */
    private boolean binding;
    /**
     * Last value from setThemeChanged; onBackPressed uses it to choose between a normal back and
     * restarting the app at the equipment list.
     */
    private boolean themeChanged;
    /**
     * Email from the last bindData, used to prefill the edit dialog; null until settings are
     * bound.
     */
    private String email;

    @Override
    protected Object getModule() {
        return new SettingsModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("Settings");
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // precede the toolbar setup and presenter.start, which use them.
        ButterKnife.bind(this);

        toolbar.setTitle(R.string.action_profile);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        presenter.start();
    }

    @Override
    public void onBackPressed() {
        // With NEW_TASK and CLEAR_TASK every activity in the current task, including screens still
        // showing the old theme, is removed and the equipment list starts a fresh task; finish
        // closes this screen too.
        if (themeChanged) {
            Intent intent = new Intent(this, EquipmentListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void bindData(Settings settings) {
        // setChecked fires the check listeners, so the flag is raised before the first one;
        // without it, loading settings would send every value back to the presenter as a user
        // toggle.
        binding = true;
        email = settings.getEmail();
        tvName.setText(settings.getUsername());
        tvEmail.setText(email);
        // Boolean.TRUE.equals shows a null setting as unchecked instead of failing on unboxing.
        cbEmail.setChecked(Boolean.TRUE.equals(settings.isNotificationEmailOn()));
        cbTextMessage.setChecked(Boolean.TRUE.equals(settings.isNotificationTextOn()));
        cbPushNotifications.setChecked(Boolean.TRUE.equals(settings.isNotificationPushOn()));
        cbLevelOne.setChecked(Boolean.TRUE.equals(settings.isAlertLevel1On()));
        cbLevelTwo.setChecked(Boolean.TRUE.equals(settings.isAlertLevel2On()));
        cbLevelThree.setChecked(Boolean.TRUE.equals(settings.isAlertLevel3On()));
        // Showing both parts here undoes an earlier hideAccountSettings once data has loaded.
        groupUserInfo.setVisibility(View.VISIBLE);
        containerNotifications.setVisibility(View.VISIBLE);
        binding = false;
    }

    @Override
    public void error(String message) {
        // Assigned to the inherited snackbar field, so each error replaces the reference to the
        // previous snackbar.
        snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void hideAccountSettings() {
        groupUserInfo.setVisibility(View.GONE);
        containerNotifications.setVisibility(View.GONE);
    }

    @Override
    public void setDarkModeSwitch(boolean isChecked) {
        // Guarded like bindData, so setting the switch from code does not start another theme
        // change.
        binding = true;
        swDarkMode.setChecked(isChecked);
        binding = false;
    }

    @Override
    public void setThemeChanged(boolean themeChanged) {
        this.themeChanged = themeChanged;
    }

    @Override
    public void applyThemeChange() {
        // BaseActivity applies the stored theme when the screen is created again.
        recreate();
    }

    @Override
    public void showResetPasswordDialog(String message) {
        new MaterialDialog.Builder(this)
                .title(R.string.label_reset_password)
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }

    /* Bound by SettingsActivity_ViewBinding */

    void onEditNameClick() {
        // Prefilled with the email from the last bindData; false as allowEmptyInput keeps the save
        // button disabled while the field is empty, and the text is trimmed before
        // saveEmailChange.
        new MaterialDialog.Builder(this)
                .title(R.string.label_edit_email)
                .positiveText(R.string.save)
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(getString(R.string.label_email), email, false,
                        (dialog, input) -> presenter.saveEmailChange(input.toString().trim()))
                .show();
    }

    void onEditPasswordClick() {
        // The reset request is sent only after the user confirms the warning with OK; cancel
        // closes the dialog without a call.
        new MaterialDialog.Builder(this)
                .title(R.string.label_reset_password)
                .content(R.string.reset_password_warning)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> presenter.sendPasswordReset())
                .show();
    }

    void onThemeCheckedChanged() {
        // Reads the switch's new state; a change made while binding is skipped, so only a user
        // toggle starts a theme change.
        if (!binding) presenter.initiateThemeChange(swDarkMode.isChecked());
    }

    void onEmailCheckedChanged() {
        // Each notification and alert handler sends the box's state after the change, and drops
        // changes made during bindData.
        if (!binding) presenter.toggleEmailNotifications(cbEmail.isChecked());
    }

    void onTextCheckedChanged() {
        if (!binding) presenter.toggleTextNotifications(cbTextMessage.isChecked());
    }

    void onPushCheckedChanged() {
        if (!binding) presenter.togglePushNotifications(cbPushNotifications.isChecked());
    }

    void onLevelOneCheckedChanged() {
        if (!binding) presenter.toggleLevelOne(cbLevelOne.isChecked());
    }

    void onLevelTwoCheckedChanged() {
        if (!binding) presenter.toggleLevelTwo(cbLevelTwo.isChecked());
    }

    void onLevelThreeCheckedChanged() {
        if (!binding) presenter.toggleLevelThree(cbLevelThree.isChecked());
    }

    void onFieldnetConnectClick() {
        // Each portal link goes through openLink with its URL constant, so all four share the
        // themed Chrome tab.
        openLink(Constants.URL_FIELDNET_CONNECT);
    }

    void onFieldnetAdvisorClick() {
        openLink(Constants.URL_FIELDNET_ADVISOR);
    }

    void onSubscriptionsClick() {
        openLink(Constants.URL_SUBSCRIPTIONS);
    }

    void onPrivacyPolicyClick() {
        openLink(Constants.URL_PRIVACY_POLICY);
    }

    private void openLink(String url) {
        TypedValue typedValue = new TypedValue();
        // Resolved from the current theme with references followed, so the colour resource passed
        // on follows light or dark mode after a recreate.
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        IntentFactory.launchWebsiteInChromeTab(this, url, typedValue.resourceId, true);
    }
}
