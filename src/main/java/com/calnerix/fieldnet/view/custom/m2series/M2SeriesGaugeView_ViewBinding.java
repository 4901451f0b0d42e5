/*
 * Binds the gauge card's six views, the GaugeView and five text views, by id into the card's
 * fields, requiring each to exist with the expected type, and sets them all back to null on
 * unbind.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class M2SeriesGaugeView_ViewBinding implements Unbinder {
  private M2SeriesGaugeView target;

  @UiThread
  public M2SeriesGaugeView_ViewBinding(M2SeriesGaugeView target) {
    // Passing the card as its own source means the views are searched for inside the card.
    this(target, target);
  }

  @UiThread
  public M2SeriesGaugeView_ViewBinding(M2SeriesGaugeView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class.
    target.gaugeView = Utils.findRequiredViewAsType(source, R.id.gauge_view, "field 'gaugeView'", GaugeView.class);
    target.tvSensorLabel = Utils.findRequiredViewAsType(source, R.id.tv_sensor_label, "field 'tvSensorLabel'", TextView.class);
    target.tvSensorValue = Utils.findRequiredViewAsType(source, R.id.tv_sensor_value, "field 'tvSensorValue'", TextView.class);
    target.tvSensorStatus = Utils.findRequiredViewAsType(source, R.id.tv_sensor_status, "field 'tvSensorStatus'", TextView.class);
    target.tvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'tvMinimum'", TextView.class);
    target.tvMaximum = Utils.findRequiredViewAsType(source, R.id.tv_maximum, "field 'tvMaximum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M2SeriesGaugeView target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gaugeView = null;
    target.tvSensorLabel = null;
    target.tvSensorValue = null;
    target.tvSensorStatus = null;
    target.tvMinimum = null;
    target.tvMaximum = null;
  }
}
