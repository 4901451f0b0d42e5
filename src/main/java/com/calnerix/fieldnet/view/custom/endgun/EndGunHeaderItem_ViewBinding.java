/*
 * Connects EndGunHeaderItem's name label and switch to its fields and routes every check change on
 * the switch to onEndgunCheckedChanged. Binding happens in the constructor. unbind clears the
 * fields and the listener and may run only once.
 */
package com.calnerix.fieldnet.view.custom.endgun;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class EndGunHeaderItem_ViewBinding implements Unbinder {
  private EndGunHeaderItem target;

  private View view7f09031a;

  @UiThread
  public EndGunHeaderItem_ViewBinding(EndGunHeaderItem target) {
    // Uses the item itself as the root in which the views are searched.
    this(target, target);
  }

  @UiThread
  public EndGunHeaderItem_ViewBinding(final EndGunHeaderItem target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_endgun_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_endgun_control, "field 'swEndgunControl' and method 'onEndgunCheckedChanged'");
    target.swEndgunControl = Utils.castView(view, R.id.sw_endgun_control, "field 'swEndgunControl'", SwitchCompat.class);
    // Keeps the switch apart from the target's field, so unbind can still detach the listener
    // after it nulls that field.
    view7f09031a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The listener's arguments are dropped; the target reads the switch state itself.
        target.onEndgunCheckedChanged();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndGunHeaderItem target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.swEndgunControl = null;

    ((CompoundButton) view7f09031a).setOnCheckedChangeListener(null);
    view7f09031a = null;
  }
}
