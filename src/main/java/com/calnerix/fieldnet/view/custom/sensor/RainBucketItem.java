/*
 * Shows one rain bucket as a name and a rainfall amount formatted to its precision, or "--" when
 * there is no reading. Construction inflates the shared sensor row and binds both text views,
 * which setup fills.
 */
package com.calnerix.fieldnet.view.custom.sensor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.sensor.RainBucket;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;

import java.text.DecimalFormat;

public class RainBucketItem extends FrameLayout {

	@BindView(R.id.tv_sensor_name)
	TextView tvSensorName;
	@BindView(R.id.tv_sensor_value)
	TextView tvSensorValue;

	public RainBucketItem(@NonNull Context context) {
		super(context);
		setLayoutParams(
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		init();
	}

	/**
	 * The XML constructor skips setting layout params and leaves them to the parent layout.
	 */
	public RainBucketItem(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		View view = inflate(getContext(), R.layout.view_m2_series_sensor, this);
		ButterKnife.bind(view, this);
	}

	/**
	 * Reads the bucket's name, precision and rainfall. A null rainfall shows "--"; otherwise the
	 * formatted amount is shown with no unit text.
	 */
	public final void setup(RainBucket levelSensor) {
		DecimalFormat decimalFormat = DecimalFormatUtil.getFormatForPrecision(levelSensor.precision);
		tvSensorName.setText(levelSensor.name);
		tvSensorValue.setText(levelSensor.rainfall == null ?
				"--" :
				String.format("%s %s", decimalFormat.format(levelSensor.rainfall), ""));
	}
}
