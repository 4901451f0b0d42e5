/*
 * Renders one sensor as a row holding its name and its formatted reading. Construction inflates
 * and binds the row layout, then setup fills both text views from an M2SeriesSensor.
 */
package com.calnerix.fieldnet.view.custom.m2series;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesSensor;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;

import java.text.DecimalFormat;

public class M2SeriesSensorItem extends FrameLayout {
  @BindView(R.id.tv_sensor_name) TextView tvSensorName;
  @BindView(R.id.tv_sensor_value) TextView tvSensorValue;

  public M2SeriesSensorItem(Context context) {
    super(context);
    // Code-created rows span the parent's width and wrap their height; rows inflated from XML take
    // the sizes given in the layout.
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    init();
  }

  public M2SeriesSensorItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    final View view = inflate(getContext(), R.layout.view_m2_series_sensor, this);
    ButterKnife.bind(view, this);
  }

  public final void setup(final M2SeriesSensor sensor) {
    // The format is picked from this sensor's own precision, so each row formats with its own
    // sensor's setting.
    final DecimalFormat df = DecimalFormatUtil.getFormatForPrecision(sensor.precision);

    tvSensorName.setText(sensor.name);
    // A null reading shows just "--" with no unit. Otherwise the formatted number and the unit are
    // joined by one space, as in "12.5 psi" when the format keeps one decimal.
    tvSensorValue.setText(sensor.reading == null ? "--" :
            String.format("%s %s", df.format(sensor.reading), sensor.uom)
    );
  }
}
