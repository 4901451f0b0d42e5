/*
 * Connects LoginActivity's annotated fields and click handlers to the inflated views, and undoes
 * all of it in unbind. The constructor fills every field with a required lookup that fails if a
 * view is missing or has the wrong type. It then attaches debouncing click listeners that call the
 * activity's handler methods. The clickable views are kept in fields only so that unbind can
 * detach their listeners later.
 */
package com.calnerix.fieldnet.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.calnerix.fieldnet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as spent.
   */
  private LoginActivity target;

  private View view7f09009c;

  private View view7f090095;

  private View view7f090432;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tilUsername = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'tilUsername'", TextInputLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbRememberMe = Utils.findRequiredViewAsType(source, R.id.cb_remember_me, "field 'cbRememberMe'", CheckBox.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionNumber'", TextView.class);
    // The shared local is reused for each clickable view, and each view is copied into its own
    // field first so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_demo_mode, "method 'onDemoModeClick'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDemoModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onPrivacyPolicyClick'");
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyPolicyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilUsername = null;
    target.etUsername = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.cbRememberMe = null;
    target.ivLogo = null;
    target.tvVersionNumber = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures as target.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
  }
}
