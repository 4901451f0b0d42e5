/*
 * Shows one history detail record, chosen by the equipmentId and historyId extras, in a fixed set
 * of labelled text views. onCreate builds the views and toolbar, then asks the presenter to load
 * the record; the presenter later calls bindData or success through the IHistoryDetailView
 * interface. getModule hands this activity to HistoryDetailModule, which is how the presenter
 * receives it as its view.
 */
package com.calnerix.fieldnet.view.history.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.HistoryDetail;
import com.calnerix.fieldnet.utils.DateFormatUtil;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;

import javax.inject.Inject;

public class HistoryDetailActivity extends BaseActivity implements IHistoryDetailView {

    /**
     * Filled from the launch extras by HistoryDetailActivity$$ExtraInjector; the two ids go to
     * presenter.start, and positionUom is used as a display suffix.
     */
    int equipmentId;
    int historyId;
    String positionUom;

    @Inject HistoryDetailPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_timestamp_value) TextView tvTimestamp;
    @BindView(R.id.tv_status_value) TextView tvStatus;
    @BindView(R.id.tv_duration_value) TextView tvDuration;
    @BindView(R.id.tv_rate_value) TextView tvRateValue;
    @BindView(R.id.tv_plan_value) TextView tvPlanValue;
    @BindView(R.id.tv_position_value) TextView tvPositionValue;
    @BindView(R.id.tv_accessories_on_value) TextView tvAccessories;
    @BindView(R.id.tv_water_value) TextView tvWater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("HistoryDetail");
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it,
        // and setupToolbar then needs the bound toolbar.
        setContentView(R.layout.activity_historydetail);
        ButterKnife.bind(this);
        setupToolbar();
        // Loading starts only after the views are bound, so bindData has its text views to write
        // into.
        presenter.start(equipmentId, historyId);
    }

    @Override
    protected final Object getModule() {
        return new HistoryDetailModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void success(String message) {
        // Uses the inherited app field as the Toast context.
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bindData(HistoryDetail detail) {
        // Each nullable value below is shown as "--" when it is null.
        if (detail.created == null) {
            tvTimestamp.setText("--");
        }
        else {
            tvTimestamp.setText(DateFormatUtil.formatHistoryTimestamp(detail.created));
        }

        if (detail.pivotStatus == null) {
            tvStatus.setText("--");
        }
        else {
            tvStatus.setText(detail.pivotStatus);
        }

        // duration is in seconds, shown in hours
        if (detail.duration == null || detail.duration.doubleValue() < 0) {
            tvDuration.setText("--");
        }
        else {
            // Example: 5400 seconds gives 5400 / 3600 = 1.50, shown as "1.50" followed by the hrs
            // string; format uses the default locale, so the decimal separator follows the device.
            tvDuration.setText(String.format("%.2f %s", detail.duration.floatValue() / 3600.0F, getString(R.string.hrs)));
        }

        if (detail.rate == null) {
            tvRateValue.setText("--");
        }
        else {
            // rate is a fraction: 0.75 becomes 75 and prints as "75%", rounded to a whole number.
            tvRateValue.setText(String.format("%.0f%%", detail.rate.floatValue() * 100.0F));
        }

        if (detail.planName == null) {
            tvPlanValue.setText("--");
        }
        else {
            tvPlanValue.setText(detail.planName);
        }

        // The match is on the exact string " ft" with its leading space; the position is read as
        // meters and overwritten in the detail object with the feet value.
        if (positionUom.equals(" ft") && detail.position != null) {
            detail.position = UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Feet, detail.position);
        }

        if (detail.position == null) {
            tvPositionValue.setText("--");
        }
        else {
            // The unit is appended with no separator, so it must carry its own leading space; a
            // position of 12.6 with " ft" prints as "13 ft".
            tvPositionValue.setText(String.format("%.0f%s", detail.position, positionUom));
        }

        if (detail.waterKey == null) {
            tvWater.setText("--");
        }
        else if (detail.waterKey == 0){
            tvWater.setText(getString(R.string.Off));
        }
        else if (detail.waterKey == 1) {
            tvWater.setText(getString(R.string.On));
        }

        // Builds a comma-separated list: both keys give acc1, ", ", acc2; one key gives only its
        // label; neither leaves the string empty, which shows "--".
        String arraySoFar = "";
        if (detail.accessory1Key) {
            arraySoFar += getString(R.string.acc1);
        }

        if (detail.accessory2Key) {
            if (detail.accessory1Key) {
                arraySoFar += ", ";
            }
            arraySoFar += getString(R.string.acc2);
        }

        if (arraySoFar.equals("")) {
            tvAccessories.setText("--");
        }
        else {
            tvAccessories.setText(arraySoFar);
        }
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.history_detail));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        toolbar.inflateMenu(R.menu.menu_common);

        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_logout:
                    onLogout(new LogoutEvent());
                    break;
                case R.id.action_profile:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
                default:
                    break;
            }
            // Returning true marks every menu click as handled, including ids with no case.
            return true;
        });
    }
}
