/*
 * Combines a GaugeView with labels for one pump sensor. setup passes the graphic to the gauge,
 * then writes the name, the formatted reading with its unit, the minimum and maximum, and a Low,
 * OK or High status. Missing values default as they do in the gauge: a null reading or bound
 * counts as 0, and a missing alert falls back to the matching bound. The status is hidden when
 * there is no reading.
 */
package com.calnerix.fieldnet.view.custom.pump;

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
import com.calnerix.fieldnet.data.model.pump.PumpGaugeGraphic;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;

import java.text.DecimalFormat;

public class PumpGaugeView extends FrameLayout {
  @BindView(R.id.gauge_view) GaugeView gaugeView;
  @BindView(R.id.tv_sensor_label) TextView tvSensorLabel;
  @BindView(R.id.tv_sensor_value) TextView tvSensorValue;
  @BindView(R.id.tv_sensor_status) TextView tvSensorStatus;
  @BindView(R.id.tv_minimum) TextView tvMinimum;
  @BindView(R.id.tv_maximum) TextView tvMaximum;
  private String sensorLabel;

  public PumpGaugeView(Context context) {
    super(context);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    init();
  }

  public PumpGaugeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    final View view = inflate(getContext(), R.layout.view_pump_gauge, this);
    ButterKnife.bind(view, this);
  }

  public final void setup(final PumpGaugeGraphic graphic) {
    // Every number shown, the bounds included, uses the reading's precision.
    final DecimalFormat df = DecimalFormatUtil.getFormatForPrecision(graphic.reading.precision);
    final double curValueFloat = (graphic.reading.value == null) ? 0.0 : graphic.reading.value;
    final double maxValueFloat = (graphic.maximum.value == null) ? 0.0 : graphic.maximum.value;
    final double minValueFloat = (graphic.minimum.value == null) ? 0.0 : graphic.minimum.value;
    // Without a high alert the maximum acts as the threshold, so any reading at or above the
    // maximum is High.
    final double highAlertFloat = (graphic.highAlert == null || graphic.highAlert.value ==
            null) ? maxValueFloat : graphic.highAlert.value;
    final double lowAlertFloat = (graphic.lowAlert == null || graphic.lowAlert.value ==
            null) ? minValueFloat : graphic.lowAlert.value;

    gaugeView.setup(graphic);
    tvSensorLabel.setText(graphic.name);
    tvSensorValue.setText(String.format("%s %s", df.format(curValueFloat), graphic.reading.uom));
    tvMinimum.setText(String.format("%s", df.format(minValueFloat)));
    tvMaximum.setText(String.format("%s", df.format(maxValueFloat)));

    // A reading equal to the low alert counts as Low, and one equal to the high alert counts as
    // High. With no alerts on a 0 to 100 scale, 0 is Low, 50 is OK and 100 is High; if the low
    // alert is not below the high alert, no reading is OK.
    if (curValueFloat <= lowAlertFloat) {
      tvSensorStatus.setText(FieldNetApplication.get().getString(R.string.low));
      // orange on the light theme, yellow otherwise
      if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
        tvSensorStatus.setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.warning_orange));
      } else {
        tvSensorStatus.setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color.warning_yellow));
      }
    } else if (curValueFloat > lowAlertFloat && curValueFloat < highAlertFloat) {
      tvSensorStatus.setText(FieldNetApplication.get().getString(R.string.OK));
      tvSensorStatus.setTextColor(ContextCompat.getColor(FieldNetApplication.get(),
              R.color.light_green));
    } else {
      tvSensorStatus.setText(FieldNetApplication.get().getString(R.string.high));
      tvSensorStatus.setTextColor(ContextCompat.getColor(FieldNetApplication.get(), R.color
              .expired_red));
    }

    // A null reading still shows a formatted 0 and a status computed from that 0, so the status is
    // hidden; INVISIBLE keeps its space, so the layout does not shift.
    if (graphic.reading.value == null) {
      tvSensorStatus.setVisibility(INVISIBLE);
    } else {
      tvSensorStatus.setVisibility(VISIBLE);
    }
  }
}
