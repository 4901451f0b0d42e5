/*
 * Shows one pump sensor as a name and a formatted reading. The constructors inflate the layout and
 * bind the two text fields, and setup fills them from a PumpSensor.
 */
package com.calnerix.fieldnet.view.custom.pump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.pump.PumpSensor;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;

import java.text.DecimalFormat;

public class PumpSensorItem extends FrameLayout {

    @BindView(R.id.tv_sensor_name)
    TextView tvSensorName;
    @BindView(R.id.tv_sensor_value)
    TextView tvSensorValue;

    public PumpSensorItem(Context context) {
        super(context);

        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        init();
    }

    public PumpSensorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_pump_sensor, this);
        ButterKnife.bind(view, this);
    }

    public final void setup(PumpSensor sensor) {
        // The sensor's precision chooses the number of decimal places used for its reading.
        DecimalFormat decimalFormat = DecimalFormatUtil.getFormatForPrecision(sensor.precision);

        tvSensorName.setText(sensor.name);
        // A null value shows "--". Otherwise the formatted number, a space, and the unit are
        // shown. sensor.reading itself must not be null.
        tvSensorValue.setText(sensor.reading.value == null ?
                "--" : String.format("%s %s", decimalFormat.format(sensor.reading.value), sensor.reading.uom));
    }

}
