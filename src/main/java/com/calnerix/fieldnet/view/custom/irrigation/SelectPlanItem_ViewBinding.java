/*
 * Looks up the row's text and checkmark views by id and assigns them to the row's fields, then
 * sets those fields back to null on unbind.
 */
package com.calnerix.fieldnet.view.custom.irrigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class SelectPlanItem_ViewBinding implements Unbinder {
  private SelectPlanItem target;

  @UiThread
  public SelectPlanItem_ViewBinding(SelectPlanItem target) {
    this(target, target);
  }

  @UiThread
  public SelectPlanItem_ViewBinding(SelectPlanItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class.
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.ivCheckmark = Utils.findRequiredViewAsType(source, R.id.iv_checkmark, "field 'ivCheckmark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlanItem target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlan = null;
    target.ivCheckmark = null;
  }
}
