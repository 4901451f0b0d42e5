/*
 * Binds every PumpActivity view field by id from a source view, which defaults to the window's
 * decor view. It also connects the enable switch's checked-change listener and the reset-alarms
 * click listener to the activity's handlers. Each lookup is required, so a missing id or wrong
 * view type throws while binding. unbind nulls every field and detaches both listeners. It may run
 * only once: a second call finds target null and throws.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.calnerix.fieldnet.view.custom.pump.PumpStationPumps;

public class PumpActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released.
   */
  private PumpActivity target;

  /**
   * Kept so unbind can remove the two listeners installed here.
   */
  private View swEnablePumpStationView;
  private View resetAlarmsView;

  @UiThread
  public PumpActivity_ViewBinding(PumpActivity target) {
    // Searches the whole decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PumpActivity_ViewBinding(final PumpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.pollView = Utils.findRequiredViewAsType(source, R.id.poll_view, "field 'pollView'", EquipmentPollView.class);
    target.enablePumpStationContainer = Utils.findRequiredViewAsType(source, R.id.enable_pump_station_container, "field 'enablePumpStationContainer'", FrameLayout.class);
    // Looked up as a plain View first, so one reference is cast into the field and also kept for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.sw_enable_pump_station, "field 'swEnablePumpStation' and method 'onEnableCheckedChanged'");
    target.swEnablePumpStation = Utils.castView(view, R.id.sw_enable_pump_station, "field 'swEnablePumpStation'", SwitchCompat.class);
    swEnablePumpStationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEnableCheckedChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_alarms_container, "field 'resetAlarmsContainer' and method 'onResetAlarmsClick'");
    target.resetAlarmsContainer = Utils.castView(view, R.id.reset_alarms_container, "field 'resetAlarmsContainer'", FrameLayout.class);
    resetAlarmsView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap opens
    // one reset dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetAlarmsClick();
      }
    });
    // The rest are plain lookups with no listeners.
    target.gaugeContainer = Utils.findRequiredViewAsType(source, R.id.gauge_container, "field 'gaugeContainer'", LinearLayout.class);
    target.demandCapacityContainer = Utils.findRequiredViewAsType(source, R.id.demand_capacity_container, "field 'demandCapacityContainer'", FrameLayout.class);
    target.currentDemandContainer = Utils.findRequiredViewAsType(source, R.id.current_demand_container, "field 'currentDemandContainer'", LinearLayout.class);
    target.dividerContainer = Utils.findRequiredViewAsType(source, R.id.divider_container, "field 'dividerContainer'", FrameLayout.class);
    target.remainingCapacityContainer = Utils.findRequiredViewAsType(source, R.id.remaining_capacity_container, "field 'remainingCapacityContainer'", LinearLayout.class);
    target.tvCurrentDemandValue = Utils.findRequiredViewAsType(source, R.id.tv_current_demand_value, "field 'tvCurrentDemandValue'", TextView.class);
    target.tvCurrentDemandUnits = Utils.findRequiredViewAsType(source, R.id.tv_current_demand_units, "field 'tvCurrentDemandUnits'", TextView.class);
    target.tvRemainingCapacityValue = Utils.findRequiredViewAsType(source, R.id.tv_remaining_capacity_value, "field 'tvRemainingCapacityValue'", TextView.class);
    target.tvRemainingCapacityUnits = Utils.findRequiredViewAsType(source, R.id.tv_remaining_capacity_units, "field 'tvRemainingCapacityUnits'", TextView.class);
    target.waterLevelContainer = Utils.findRequiredViewAsType(source, R.id.water_level_container, "field 'waterLevelContainer'", LinearLayout.class);
    target.tvWaterLeveLValue = Utils.findRequiredViewAsType(source, R.id.tv_water_level_value, "field 'tvWaterLeveLValue'", TextView.class);
    target.tvWaterLevelUnits = Utils.findRequiredViewAsType(source, R.id.tv_water_level_units, "field 'tvWaterLevelUnits'", TextView.class);
    target.dividerContainer2 = Utils.findRequiredViewAsType(source, R.id.divider_container2, "field 'dividerContainer2'", FrameLayout.class);
    target.sensorContainer = Utils.findRequiredViewAsType(source, R.id.sensor_container, "field 'sensorContainer'", LinearLayout.class);
    target.tvSensors = Utils.findRequiredViewAsType(source, R.id.tv_sensors, "field 'tvSensors'", TextView.class);
    target.pumpStationPumpList = Utils.findRequiredViewAsType(source, R.id.pump_station_pump_list, "field 'pumpStationPumpList'", PumpStationPumps.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local before clearing, so a repeated call throws instead of clearing again.
    PumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity's fields stop referencing views after unbinding.
    target.toolbar = null;
    target.refreshLayout = null;
    target.pollView = null;
    target.enablePumpStationContainer = null;
    target.swEnablePumpStation = null;
    target.resetAlarmsContainer = null;
    target.gaugeContainer = null;
    target.demandCapacityContainer = null;
    target.currentDemandContainer = null;
    target.dividerContainer = null;
    target.remainingCapacityContainer = null;
    target.tvCurrentDemandValue = null;
    target.tvCurrentDemandUnits = null;
    target.tvRemainingCapacityValue = null;
    target.tvRemainingCapacityUnits = null;
    target.waterLevelContainer = null;
    target.tvWaterLeveLValue = null;
    target.tvWaterLevelUnits = null;
    target.dividerContainer2 = null;
    target.sensorContainer = null;
    target.tvSensors = null;
    target.pumpStationPumpList = null;

    ((CompoundButton) swEnablePumpStationView).setOnCheckedChangeListener(null);
    swEnablePumpStationView = null;
    // As with the switch, removing the listener drops the view's callback that holds the activity.
    resetAlarmsView.setOnClickListener(null);
    resetAlarmsView = null;
  }
}
