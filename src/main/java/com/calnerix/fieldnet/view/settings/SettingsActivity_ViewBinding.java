/*
 * Wires SettingsActivity to its layout with ButterKnife. The constructor looks up each view under
 * a root, stores typed references in the activity's fields, and attaches listeners that pass
 * clicks and checked changes on to the activity's handler methods. Four containers get only a
 * click handler and no activity field. Every view that receives a listener is also kept in a
 * private field so that unbind can detach it later. Binding happens once after the layout exists,
 * and unbind must follow exactly once, because a second call throws.
 */
package com.calnerix.fieldnet.view.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private SettingsActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached in the constructor. The
   * anonymous listeners capture the activity, so while they stay attached the views keep it
   * reachable.
   */
  private View view7f090098;

  private View view7f0900a5;

  private View view7f090317;

  private View view7f0900b6;

  private View view7f0900bf;

  private View view7f0900bb;

  private View view7f0900b7;

  private View view7f0900b9;

  private View view7f0900b8;

  private View view7f09013f;

  private View view7f09013e;

  private View view7f090309;

  private View view7f090298;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so every lookup spans the whole window. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the description string, if the id is absent or the
    // view has another type. So a layout change that drops or retypes one of these ids breaks at
    // bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // failure message points at either.
    view = Utils.findRequiredView(source, R.id.btn_edit_email, "field 'btnEditEmail' and method 'onEditNameClick'");
    target.btnEditEmail = Utils.castView(view, R.id.btn_edit_email, "field 'btnEditEmail'", Button.class);
    view7f090098 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onEditNameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword' and method 'onEditPasswordClick'");
    target.btnResetPassword = Utils.castView(view, R.id.btn_reset_password, "field 'btnResetPassword'", Button.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_dark_mode, "field 'swDarkMode' and method 'onThemeCheckedChanged'");
    target.swDarkMode = Utils.castView(view, R.id.sw_dark_mode, "field 'swDarkMode'", SwitchCompat.class);
    view7f090317 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onThemeCheckedChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_email, "field 'cbEmail' and method 'onEmailCheckedChanged'");
    target.cbEmail = Utils.castView(view, R.id.cb_email, "field 'cbEmail'", CheckBox.class);
    view7f0900b6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onEmailCheckedChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_text_message, "field 'cbTextMessage' and method 'onTextCheckedChanged'");
    target.cbTextMessage = Utils.castView(view, R.id.cb_text_message, "field 'cbTextMessage'", CheckBox.class);
    view7f0900bf = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onTextCheckedChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_push_notifications, "field 'cbPushNotifications' and method 'onPushCheckedChanged'");
    target.cbPushNotifications = Utils.castView(view, R.id.cb_push_notifications, "field 'cbPushNotifications'", CheckBox.class);
    view7f0900bb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPushCheckedChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_level_one, "field 'cbLevelOne' and method 'onLevelOneCheckedChanged'");
    target.cbLevelOne = Utils.castView(view, R.id.cb_level_one, "field 'cbLevelOne'", CheckBox.class);
    view7f0900b7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onLevelOneCheckedChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_level_two, "field 'cbLevelTwo' and method 'onLevelTwoCheckedChanged'");
    target.cbLevelTwo = Utils.castView(view, R.id.cb_level_two, "field 'cbLevelTwo'", CheckBox.class);
    view7f0900b9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onLevelTwoCheckedChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_level_three, "field 'cbLevelThree' and method 'onLevelThreeCheckedChanged'");
    target.cbLevelThree = Utils.castView(view, R.id.cb_level_three, "field 'cbLevelThree'", CheckBox.class);
    view7f0900b8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onLevelThreeCheckedChanged();
      }
    });
    // Group and LinearLayout are bound as fields only, with no listener, so unbind has nothing to
    // detach for them.
    target.groupUserInfo = Utils.findRequiredViewAsType(source, R.id.group_user_info, "field 'groupUserInfo'", Group.class);
    target.containerNotifications = Utils.findRequiredViewAsType(source, R.id.notification_settings_container, "field 'containerNotifications'", LinearLayout.class);
    // The description mentions only the method because these containers have no field in the
    // activity. The view is still stored so that its click listener can be removed.
    view = Utils.findRequiredView(source, R.id.fieldnet_connect_container, "method 'onFieldnetConnectClick'");
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFieldnetConnectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fieldnet_advisor_container, "method 'onFieldnetAdvisorClick'");
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFieldnetAdvisorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscriptions_container, "method 'onSubscriptionsClick'");
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscriptionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_container, "method 'onPrivacyPolicyClick'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A null target means unbind already ran. The target is cleared before any other step, so any
    // repeat call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to the views means any use after unbind finds null
    // instead of a torn-down layout.
    target.toolbar = null;
    target.tvName = null;
    target.tvEmail = null;
    target.btnEditEmail = null;
    target.btnResetPassword = null;
    target.swDarkMode = null;
    target.cbEmail = null;
    target.cbTextMessage = null;
    target.cbPushNotifications = null;
    target.cbLevelOne = null;
    target.cbLevelTwo = null;
    target.cbLevelThree = null;
    target.groupUserInfo = null;
    target.containerNotifications = null;

    // Removing each listener breaks the link from view to activity held by the anonymous classes.
    // The matching field is then nulled so this binding holds no views either.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    ((CompoundButton) view7f090317).setOnCheckedChangeListener(null);
    view7f090317 = null;
    ((CompoundButton) view7f0900b6).setOnCheckedChangeListener(null);
    view7f0900b6 = null;
    ((CompoundButton) view7f0900bf).setOnCheckedChangeListener(null);
    view7f0900bf = null;
    ((CompoundButton) view7f0900bb).setOnCheckedChangeListener(null);
    view7f0900bb = null;
    ((CompoundButton) view7f0900b7).setOnCheckedChangeListener(null);
    view7f0900b7 = null;
    ((CompoundButton) view7f0900b9).setOnCheckedChangeListener(null);
    view7f0900b9 = null;
    ((CompoundButton) view7f0900b8).setOnCheckedChangeListener(null);
    view7f0900b8 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
  }
}
