/*
 * Fills and clears the two text view fields of a DiscreteInputItem. ButterKnife.bind finds this
 * class for the item and calls its two-argument constructor, and unbind reverses that work.
 */
package com.calnerix.fieldnet.view.custom.sensor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;

public class DiscreteInputItem_ViewBinding implements Unbinder {
	private DiscreteInputItem target;

	@UiThread
	public DiscreteInputItem_ViewBinding(DiscreteInputItem target) {
		this(target, target);
	}

	@UiThread
	public DiscreteInputItem_ViewBinding(DiscreteInputItem target, View source) {
		this.target = target;

		// Fails with an exception naming the field if the id is missing or the view is not a
		// TextView.
		target.tvSensorName = Utils.findRequiredViewAsType(source, R.id.tv_sensor_name, "field 'tvSensorName'", TextView.class);
		target.tvSensorValue = Utils.findRequiredViewAsType(source, R.id.tv_sensor_value, "field 'tvSensorValue'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DiscreteInputItem target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSensorName = null;
		target.tvSensorValue = null;
	}
}
