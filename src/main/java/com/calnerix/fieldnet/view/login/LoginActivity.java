/*
 * Runs the login screen. ButterKnife binds the views, the presenter arrives by injection, and each
 * button tap clears old field errors before it is forwarded to the presenter. The presenter
 * answers through the ILoginView methods here, which set errors on the input layouts, fill in demo
 * credentials or open the equipment list. LoginModule hands this activity to the graph as the
 * ILoginView, so the presenter and the screen reference each other.
 */
package com.calnerix.fieldnet.view.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.equipment.EquipmentListActivity;
import com.allelor.module_commons.utils.IntentFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements ILoginView {

    @Inject LoginPresenter presenter;

    @BindView(R.id.til_username) TextInputLayout tilUsername;
    @BindView(R.id.et_username) EditText etUsername;
    @BindView(R.id.til_password) TextInputLayout tilPassword;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.cb_remember_me) CheckBox cbRememberMe;
    @BindView(R.id.iv_logo) ImageView ivLogo;
    @BindView(R.id.tv_version_number) TextView tvVersionNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("Login");
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        ivLogo.requestFocus();
        tvVersionNumber.setText(String.format("%s %s", getString(R.string.ver_), "21.8.2"));
        // Runs last so the views are ready. With a remembered token, the presenter calls
        // toEquipmentList at once and this screen finishes.
        presenter.start();


    }

    @Override
    protected final Object getModule() {
        return new LoginModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void showSuccess(String msg) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toEquipmentList() {
        startActivity(new Intent(LoginActivity.this, EquipmentListActivity.class));
        // Finishing removes the login screen from the back stack, so pressing Back from the
        // equipment list does not return here.
        finish();
    }

    @Override
    public void showUsernameError() {
        tilUsername.setErrorEnabled(true);
        tilUsername.setError(getString(R.string.required));
        etUsername.requestFocus();
    }

    @Override
    public void usernameError(String msg) {
        tilUsername.setErrorEnabled(true);
        tilUsername.setError(msg);
        etUsername.requestFocus();
    }

    @Override
    public void passwordError(String msg) {
        tilPassword.setErrorEnabled(true);
        tilPassword.setError(msg);
        etPassword.requestFocus();
    }

    @Override
    public void setDemoCredentials(String demoUser, String demoPass) {
        etUsername.setText(demoUser);
        etPassword.setText(demoPass);
    }

    @OnClick(R.id.btn_login)
    void onLoginClick() {
        clearErrors();
        // Demo accounts are never remembered
        List<String> demoUsers = new ArrayList<String>() {{
            add("demouser");
            add("smart1");
            add("smart2");
            add("smart3");
            add("smart4");
            add("smart5");
        }};
        // Lower-casing the trimmed input lets the presenter's 'Smart1', or a typed ' SMART1 ',
        // match the list entry 'smart1', which unchecks remember-me before submitting.
        if (demoUsers.contains(etUsername.getText().toString().trim().toLowerCase())){
            cbRememberMe.setChecked(false);
        }
        // Both fields are trimmed here, so leading or trailing spaces never reach validation or
        // the login request.
        presenter.submit(etUsername.getText().toString().trim(), etPassword.getText().toString().trim(), cbRememberMe.isChecked());
    }

    @OnClick(R.id.btn_demo_mode)
    void onDemoModeClick() {
        clearErrors();
        // Only the language code of the device locale is passed, for example 'fr' for a French
        // locale, and the presenter picks the demo account from it.
        presenter.setupDemoUser(Locale.getDefault().getLanguage());
    }

    @OnClick(R.id.tv_privacy_policy)
    void onPrivacyPolicyClick() {
        openBrowser("https://www.company.example/privacy-notice/");
    }

    /**
     * Turning off error mode on each layout removes any message left by a previous attempt.
     */
    private void clearErrors() {
        tilUsername.setErrorEnabled(false);
    	tilPassword.setErrorEnabled(false);
    }

    private void openBrowser(final String url){
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        // The toolbar colour for the browser tab comes from the theme's colorPrimary attribute,
        // resolved with references followed.
        @ColorInt int color = typedValue.resourceId;

        IntentFactory.launchWebsiteInChromeTab(this, url, color, true);
    }
}
