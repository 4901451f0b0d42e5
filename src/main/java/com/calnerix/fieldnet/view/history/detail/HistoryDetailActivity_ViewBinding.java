/*
 * Binds and releases the nine views that HistoryDetailActivity uses. The constructors look up each
 * view by id under the given root and store it in the activity's field. unbind clears those fields
 * again and can run only once per binding.
 */
package com.calnerix.fieldnet.view.history.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  private HistoryDetailActivity target;

  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp_value, "field 'tvTimestamp'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatus'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tvDuration'", TextView.class);
    target.tvRateValue = Utils.findRequiredViewAsType(source, R.id.tv_rate_value, "field 'tvRateValue'", TextView.class);
    target.tvPlanValue = Utils.findRequiredViewAsType(source, R.id.tv_plan_value, "field 'tvPlanValue'", TextView.class);
    target.tvPositionValue = Utils.findRequiredViewAsType(source, R.id.tv_position_value, "field 'tvPositionValue'", TextView.class);
    target.tvAccessories = Utils.findRequiredViewAsType(source, R.id.tv_accessories_on_value, "field 'tvAccessories'", TextView.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_water_value, "field 'tvWater'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.tvTimestamp = null;
    target.tvStatus = null;
    target.tvDuration = null;
    target.tvRateValue = null;
    target.tvPlanValue = null;
    target.tvPositionValue = null;
    target.tvAccessories = null;
    target.tvWater = null;
  }
}
