/*
 * A list row that shows a sensor's name, its value as a grouped whole number, and its units; setup
 * fills all three and can be called again to replace them.
 */
package com.calnerix.fieldnet.view.custom.irrigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;

import java.text.DecimalFormat;

public class SensorListItem extends FrameLayout {
    @BindView(R.id.tv_sensor_name)
    TextView tvSensorName;
    @BindView(R.id.tv_sensor_value)
    TextView tvSensorValue;
    @BindView(R.id.tv_sensor_units)
    TextView tvSensorUnits;

    public SensorListItem(Context context) {
        super(context);
        // Only rows built in code get full width and content height; rows inflated from XML keep
        // their own params.
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        init();
    }

    public SensorListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ButterKnife.bind(inflate(getContext(), R.layout.view_sensor_item, this), this);
    }

    public final void setup(String name, Double value, String units) {
        tvSensorName.setText(name);

        // The pattern has no fraction digits and groups by three, so values are rounded with
        // DecimalFormat's default half-even mode: 1234567.6 becomes "1,234,568".
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
        if (value == null) {
            tvSensorValue.setText("--");
        } else {
            tvSensorValue.setText(decimalFormat.format(value));
        }

        tvSensorUnits.setText(units);
    }
}
