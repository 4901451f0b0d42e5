/*
 * Binds the sensor row's name, value and units text views by id into the row's fields, and on
 * unbind sets them back to null so the binding no longer reaches them.
 */
package com.calnerix.fieldnet.view.custom.irrigation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class SensorListItem_ViewBinding implements Unbinder {
  private SensorListItem target;

  @UiThread
  public SensorListItem_ViewBinding(SensorListItem target) {
    // The one-argument form uses the row itself as the place to search for the views.
    this(target, target);
  }

  @UiThread
  public SensorListItem_ViewBinding(SensorListItem target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type.
    target.tvSensorName = Utils.findRequiredViewAsType(source, R.id.tv_sensor_name, "field 'tvSensorName'", TextView.class);
    target.tvSensorValue = Utils.findRequiredViewAsType(source, R.id.tv_sensor_value, "field 'tvSensorValue'", TextView.class);
    target.tvSensorUnits = Utils.findRequiredViewAsType(source, R.id.tv_sensor_units, "field 'tvSensorUnits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorListItem target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSensorName = null;
    target.tvSensorValue = null;
    target.tvSensorUnits = null;
  }
}
