/*
 * A card for one sensor gauge: setup hands the graphic to the inner GaugeView for drawing and
 * fills the label, the reading with its unit, the range ends and a status word. Numbers use a
 * format picked from the graphic's precision, and a null reading, minimum or maximum counts as 0.
 * The status compares the reading with the alerts, which default to the range ends, and is hidden
 * while there is no reading.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.FieldNetApplication;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesGaugeGraphic;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;

import java.text.DecimalFormat;

public class M2SeriesGaugeView extends FrameLayout {
    @BindView(R.id.gauge_view)
    GaugeView gaugeView;
    @BindView(R.id.tv_sensor_label)
    TextView tvSensorLabel;
    @BindView(R.id.tv_sensor_value)
    TextView tvSensorValue;
    @BindView(R.id.tv_sensor_status)
    TextView tvSensorStatus;
    @BindView(R.id.tv_minimum)
    TextView tvMinimum;
    @BindView(R.id.tv_maximum)
    TextView tvMaximum;

    private String sensorLabel;

    public M2SeriesGaugeView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        init();
    }

    public M2SeriesGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        ButterKnife.bind(inflate(getContext(), R.layout.view_m2_series_gauge, this), this);
    }

    public final void setup(M2SeriesGaugeGraphic graphic) {
        DecimalFormat decimalFormat = DecimalFormatUtil.getFormatForPrecision(graphic.precision);

        double reading = (graphic.reading == null)? 0 : graphic.reading;
        double maximum = (graphic.maximum == null)? 0 : graphic.maximum;
        double minimum = (graphic.minimum == null)? 0 : graphic.minimum;

        // Missing alerts fall back to the range ends, so with minimum 0, maximum 100 and no
        // alerts, a reading of 0 is low, 50 is OK and 100 is high.
        double highAlert = (graphic.highAlert != null && graphic.highAlert != null)? graphic.highAlert : maximum;
        double lowAlert = (graphic.lowAlert != null && graphic.lowAlert != null)? graphic.lowAlert : minimum;

        gaugeView.setup(graphic);

        tvSensorLabel.setText(graphic.name);
        tvSensorValue.setText(String.format("%s %s",
                        decimalFormat.format(reading),
                        graphic.uom));

        tvMinimum.setText(String.format("%s",
                decimalFormat.format(minimum)));

        tvMaximum.setText(String.format("%s",
                decimalFormat.format(maximum)));

        // Boundaries go to the alert side: a reading equal to lowAlert is low and one equal to
        // highAlert is high, since OK is strictly between them.
        if (reading <= lowAlert) {
            tvSensorStatus.setText(FieldNetApplication.get().getString(R.string.low));

            // Only the explicit day mode uses orange; night mode and any other default mode get
            // yellow.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                tvSensorStatus.setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.warning_orange));
            } else {
                tvSensorStatus.setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.warning_yellow));
            }
        } else if (reading > lowAlert && reading < highAlert) {
            tvSensorStatus.setText(FieldNetApplication.get().getString(R.string.OK));
            tvSensorStatus.setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.light_green));
        } else {
            tvSensorStatus.setText(FieldNetApplication.get().getString(R.string.high));
            tvSensorStatus.setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.expired_red));
        }

        // The status view is hidden while there is no reading and shown again once one comes
        if (graphic.reading == null) {
            tvSensorStatus.setVisibility(View.INVISIBLE);
        } else {
            tvSensorStatus.setVisibility(View.VISIBLE);
        }
    }
}
