/*
 * Shows a pump station's details as the PumpPresenter pushes them through IPumpView, and forwards
 * user actions back to that presenter. onCreate binds the views, wires pull-to-refresh and the
 * toolbar, then starts the presenter with the equipment extra. The enable switch and the
 * reset-alarms row each open a confirmation dialog. OK calls the presenter, and Cancel or a
 * cancelled dialog flips the switch back. The ignoreCheckedChanged flag lets code set the switch
 * without reopening that dialog.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.f2prateek.dart.InjectExtra;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.pump.Pump;
import com.calnerix.fieldnet.data.model.pump.PumpGaugeGraphic;
import com.calnerix.fieldnet.data.model.pump.PumpSensor;
import com.calnerix.fieldnet.modules.names.WebUrl;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.calnerix.fieldnet.view.custom.pump.PumpGaugeView;
import com.calnerix.fieldnet.view.custom.pump.PumpSensorItem;
import com.calnerix.fieldnet.view.custom.pump.PumpStationPumps;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PumpActivity extends BaseActivity implements IPumpView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.poll_view) EquipmentPollView pollView;
    @BindView(R.id.enable_pump_station_container) FrameLayout enablePumpStationContainer;
    @BindView(R.id.sw_enable_pump_station) SwitchCompat swEnablePumpStation;
    @BindView(R.id.reset_alarms_container) FrameLayout resetAlarmsContainer;
    @BindView(R.id.gauge_container) LinearLayout gaugeContainer;
    @BindView(R.id.demand_capacity_container) FrameLayout demandCapacityContainer;
    @BindView(R.id.current_demand_container) LinearLayout currentDemandContainer;
    @BindView(R.id.divider_container) FrameLayout dividerContainer;
    @BindView(R.id.remaining_capacity_container) LinearLayout remainingCapacityContainer;
    @BindView(R.id.tv_current_demand_value) TextView tvCurrentDemandValue;
    @BindView(R.id.tv_current_demand_units) TextView tvCurrentDemandUnits;
    @BindView(R.id.tv_remaining_capacity_value) TextView tvRemainingCapacityValue;
    @BindView(R.id.tv_remaining_capacity_units) TextView tvRemainingCapacityUnits;
    @BindView(R.id.water_level_container) LinearLayout waterLevelContainer;
    @BindView(R.id.tv_water_level_value) TextView tvWaterLeveLValue;
    @BindView(R.id.tv_water_level_units) TextView tvWaterLevelUnits;
    @BindView(R.id.divider_container2) FrameLayout dividerContainer2;
    @BindView(R.id.sensor_container) LinearLayout sensorContainer;
    @BindView(R.id.tv_sensors) TextView tvSensors;
    @BindView(R.id.pump_station_pump_list) PumpStationPumps pumpStationPumpList;

    /**
     * Filled from the three required intent extras; equipmentName becomes the toolbar title.
     */
    @InjectExtra Equipment equipment;
    @InjectExtra int equipmentId;
    @InjectExtra String equipmentName;

    /**
     * Receives every user action and is also handed to the pump list so its rows can call back.
     */
    @Inject PumpPresenter presenter;
    @Inject @WebUrl String webUrl;

    /**
     * True only while code itself sets the switch, in bindEnablePumpStation and undoStateChanges.
     * onEnableCheckedChanged then skips the dialog.
     */
    private boolean ignoreCheckedChanged = false;

    @Override protected final Object getModule() {
        return new PumpModule(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("Pump");
        setContentView(R.layout.activity_pump);
        // Must follow setContentView and come before the refresh listener and toolbar setup, which
        // both use bound fields.
        ButterKnife.bind(this);

        refreshLayout.setOnRefreshListener(() -> presenter.onRefresh());

        setupToolbar();
        // Runs last, once every view field is bound, so the presenter can drive them.
        presenter.start(equipment);
    }

    @Override protected IBasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Back, including the toolbar arrow, goes to the presenter instead of closing the screen.
     * toEquipmentList is the path that actually closes it.
     */
    @Override public void onBackPressed() {
        presenter.onBackPressed();
    }

    /**
     * Hands the updated equipment back under the updated_equipment key with RESULT_OK. It then
     * calls super.onBackPressed directly, because this class's own onBackPressed would only go
     * back to the presenter.
     */
    @Override public void toEquipmentList(Equipment updatedEquipment) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("updated_equipment", Parcels.wrap(updatedEquipment));
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @Override public final void success(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override public void showEmptyState() {

    }

    @Override public void hideSwipeRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * addGaugeView and bindSensorData append, so clearing first keeps a refresh from stacking new
     * rows under old ones.
     */
    @Override public void clearChildViews() {
        gaugeContainer.removeAllViews();
        sensorContainer.removeAllViews();
        pumpStationPumpList.clearPumpList();
    }

    @Override public void setupAsWatertronics() {
        enablePumpStationContainer.setVisibility(View.VISIBLE);
        resetAlarmsContainer.setVisibility(View.VISIBLE);
        demandCapacityContainer.setVisibility(View.VISIBLE);
    }

    @Override public void setupAsAdvanced() {

    }

    @Override public void bindRemoteStatus(RemoteStatus remoteStatus, String date) {
        pollView.setup(remoteStatus, date);
    }

    /**
     * setChecked fires the checked-change listener right away. Without the flag, binding a value
     * from the presenter would open the enable or disable dialog.
     */
    @Override public void bindEnablePumpStation(boolean pumpEnabled) {
        ignoreCheckedChanged = true;
        swEnablePumpStation.setChecked(pumpEnabled);
        ignoreCheckedChanged = false;
    }

    @Override public void addGaugeView(PumpGaugeGraphic gauge) {
        PumpGaugeView gaugeView = new PumpGaugeView(this);
        gaugeView.setup(gauge);
        gaugeContainer.addView(gaugeView);
    }

    /**
     * The container shows if any flag is true. The first divider shows when water level and at
     * least one other block are shown; the second shows only when all three are. Example: water
     * level and demand true, capacity false shows the container, water level, first divider and
     * demand. The second divider and capacity are hidden.
     */
    @Override public void showDemandCapacity(boolean showCurrentDemand, boolean showRemainingCapacity, boolean showWaterLevel) {
        demandCapacityContainer.setVisibility(showCurrentDemand || showRemainingCapacity || showWaterLevel ?
                View.VISIBLE : View.GONE);
        waterLevelContainer.setVisibility(showWaterLevel ? View.VISIBLE : View.GONE);
        dividerContainer.setVisibility(showWaterLevel && (showRemainingCapacity || showCurrentDemand) ?
                View.VISIBLE : View.GONE);
        currentDemandContainer.setVisibility(showCurrentDemand ? View.VISIBLE : View.GONE);

        dividerContainer2.setVisibility(showWaterLevel && showRemainingCapacity && showCurrentDemand ?
                View.VISIBLE : View.GONE);
        remainingCapacityContainer.setVisibility(showRemainingCapacity ? View.VISIBLE : View.GONE);
    }

    /**
     * Only sets text; showDemandCapacity decides what is visible.
     */
    @Override public void bindDemandCapacity(String currentDemandValueString, String currentDemandUnits,
                                             String remainingCapacityValue, String remainingCapacityUnits,
                                             String waterLevelValue, String waterLevelUnits) {
        tvCurrentDemandValue.setText(currentDemandValueString);
        tvCurrentDemandUnits.setText(currentDemandUnits);
        tvRemainingCapacityValue.setText(remainingCapacityValue);
        tvRemainingCapacityUnits.setText(remainingCapacityUnits);
        tvWaterLeveLValue.setText(waterLevelValue);
        tvWaterLevelUnits.setText(waterLevelUnits);
    }

    /**
     * The Sensors header is revealed with the first sensor; each call appends one sensor row.
     */
    @Override public void bindSensorData(PumpSensor pumpSensor) {
        if (tvSensors.getVisibility() == View.GONE) {
            tvSensors.setVisibility(View.VISIBLE);
        }
        PumpSensorItem sensorItem = new PumpSensorItem(this);
        sensorItem.setup(pumpSensor);
        sensorContainer.addView(sensorItem);
    }

    /**
     * Passes the presenter so the pump list can report actions back to it.
     */
    @Override public void bindPumpdata(List<Pump> pumpList, boolean demand) {
        pumpStationPumpList.setVisibility(View.VISIBLE);
        pumpStationPumpList.setup(pumpList, demand, presenter);
    }



    /**
     * Type 1 means reset alarms; the presenter is called only if the user taps OK.
     */
    @OnClick(R.id.reset_alarms_container)
    void onResetAlarmsClick() {
        openConfirmationDialog(getString(R.string.reset_alarms),
                getString(R.string.reset_alarms_warning), 1);
    }

    /**
     * The switch has already flipped when this runs, so isChecked is the state the user asked for
     * and picks the enable or disable wording.
     */
    @OnCheckedChanged(R.id.sw_enable_pump_station)
    void onEnableCheckedChanged() {
        if (!ignoreCheckedChanged) {
            if (swEnablePumpStation.isChecked()) {
                openConfirmationDialog(getString(R.string.enable_pump_station),
                        getString(R.string.enable_pump_station_warning), 0);
            } else {
                openConfirmationDialog(getString(R.string.disable_pump_station),
                        getString(R.string.disable_pump_station_warning), 0);
            }
        }
    }

    /**
     * The toolbar back arrow goes through onBackPressed, so it also reaches the presenter. The
     * menu handler returns false for every item, handled or not.
     */
    private void setupToolbar() {
        toolbar.setTitle(equipmentName);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        toolbar.inflateMenu(R.menu.menu_common);
        toolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            switch (id) {
                case R.id.action_logout:
                    onLogout(new LogoutEvent());
                    break;

                case R.id.action_profile:
                    Intent intent = new Intent(PumpActivity.this, SettingsActivity.class);
                    this.startActivity(intent);
                    break;
            }

            return false;
        });
    }

    // type 0: enable/disable pump station, type 1: reset alarms
    private void openConfirmationDialog(String title, String message, int type) {
        // On OK, type 0 sends the switch's current checked state, which is the one the user chose.
        // Cancel or a cancelled dialog calls undoStateChanges to revert it.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .negativeText(getString(R.string.cancel))
                .positiveText(getString(R.string.Ok))
                .onPositive((dialog, which) -> {
                    switch (type) {
                        case 0:
                            presenter.onEnablePumpStation(swEnablePumpStation.isChecked());
                            break;

                        case 1:
                            presenter.onResetAlarmsClick();
                            break;
                    }
                })
                .onNegative((dialog, which) -> undoStateChanges(type))
                .cancelListener(dialog -> undoStateChanges(type))
                .dismissListener(dialog -> {

                }).show();
    }

    // Undo state changes.
    private void undoStateChanges(int type) {
        // Flips the switch back with the flag raised, so the revert opens no second dialog. Type 1
        // changes no view state, so it has nothing to undo.
        switch (type) {
            case 0:
                ignoreCheckedChanged = true;
                swEnablePumpStation.setChecked(!swEnablePumpStation.isChecked());
                ignoreCheckedChanged = false;
                break;
        }
    }
}
