/*
 * Static navigation entry: with(context) wraps the context in a WithContextSetState, and each of
 * its 24 goto methods passes that same context to the constructor of one activity's
 * $$IntentBuilder and returns the new builder. The only state shared between calls is the captured
 * context, so the order is with first, then one goto, then that builder's own calls. Nothing here
 * starts an activity; the caller starts it with the built Intent.
 */
package com.calnerix.fieldnet;

import android.content.Context;

import com.calnerix.fieldnet.view.advisor.rainfall.RainfallActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.advisor.schedule.IrrigationScheduleActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.advisor.weather.WeatherActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.advisor.zones.CropZoneActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.advisor.zones.details.ZoneDetailActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.advisor.zones.water.AvailableWaterActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.endgun.list.EndGunListActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.equipment.m2series.M2SeriesActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.equipment.pump.PumpActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.equipment.settings.barrier.BarrierAreaActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.equipment.settings.irrigated.IrrigatedAreaActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.field.dashboard.FieldDashboardActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.history.detail.HistoryDetailActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.history.list.HistoryListActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.plan.SelectPlanActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.vri.edit.VRIPlanEditActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.vri.polygon.VRIPolygonActivity$$IntentBuilder;
import com.calnerix.fieldnet.view.vri.settings.VRISettingsActivity$$IntentBuilder;

/**
 * Entry point of the Dart/Henson navigation: {@code Henson.with(context).gotoXxxActivity()} returns the
 * activity's {@code $$IntentBuilder}, whose chain of setters ends in {@code build()} with the launch Intent.
 */
public final class Henson {
  /**
   * The private constructor leaves the static with method as the only way in; the class is never
   * instantiated.
   */
  private Henson() {
  }

  /**
   * The context is neither checked nor converted: a null here reaches every builder made from the
   * result, and an activity context stays reachable while the result is held.
   */
  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }

  /**
   * The step between with and the goto methods; its private constructor means only Henson.with
   * creates one, and one instance may serve several goto calls, each passing the same context.
   */
  public static final class WithContextSetState {
    private final Context context;

    private WithContextSetState(Context context) {
      this.context = context;
    }

    /**
     * Each goto call creates a new builder, and nothing is cached, so two calls give two
     * independent builders sharing only the context. The methods are in alphabetical order of
     * activity name; a new activity needs one import of its builder and one line like this.
     */
    public AvailableWaterActivity$$IntentBuilder gotoAvailableWaterActivity() { return new AvailableWaterActivity$$IntentBuilder(context); }
    public BarrierAreaActivity$$IntentBuilder gotoBarrierAreaActivity() { return new BarrierAreaActivity$$IntentBuilder(context); }
    public CropZoneActivity$$IntentBuilder gotoCropZoneActivity() { return new CropZoneActivity$$IntentBuilder(context); }
    public EndGunEditActivity$$IntentBuilder gotoEndGunEditActivity() { return new EndGunEditActivity$$IntentBuilder(context); }
    public EndGunListActivity$$IntentBuilder gotoEndGunListActivity() { return new EndGunListActivity$$IntentBuilder(context); }
    public FieldDashboardActivity$$IntentBuilder gotoFieldDashboardActivity() { return new FieldDashboardActivity$$IntentBuilder(context); }
    public GrowthStagesActivity$$IntentBuilder gotoGrowthStagesActivity() { return new GrowthStagesActivity$$IntentBuilder(context); }
    public HistoryDetailActivity$$IntentBuilder gotoHistoryDetailActivity() { return new HistoryDetailActivity$$IntentBuilder(context); }
    public HistoryListActivity$$IntentBuilder gotoHistoryListActivity() { return new HistoryListActivity$$IntentBuilder(context); }
    public IrrigatedAreaActivity$$IntentBuilder gotoIrrigatedAreaActivity() { return new IrrigatedAreaActivity$$IntentBuilder(context); }
    public IrrigationActivity$$IntentBuilder gotoIrrigationActivity() { return new IrrigationActivity$$IntentBuilder(context); }
    /**
     * IrrigationScheduleActivity and IrrigationActivity come from different packages
     * (view.advisor.schedule and view.equipment.irrigation); the imports, not the method names,
     * decide which builder class each method returns.
     */
    public IrrigationScheduleActivity$$IntentBuilder gotoIrrigationScheduleActivity() { return new IrrigationScheduleActivity$$IntentBuilder(context); }
    public M2SeriesActivity$$IntentBuilder gotoM2SeriesActivity() { return new M2SeriesActivity$$IntentBuilder(context); }
    public PumpActivity$$IntentBuilder gotoPumpActivity() { return new PumpActivity$$IntentBuilder(context); }
    public RainfallActivity$$IntentBuilder gotoRainfallActivity() { return new RainfallActivity$$IntentBuilder(context); }
    public SelectPlanActivity$$IntentBuilder gotoSelectPlanActivity() { return new SelectPlanActivity$$IntentBuilder(context); }
    public SelectVRIPlanActivity$$IntentBuilder gotoSelectVRIPlanActivity() { return new SelectVRIPlanActivity$$IntentBuilder(context); }
    public ServiceStopActivity$$IntentBuilder gotoServiceStopActivity() { return new ServiceStopActivity$$IntentBuilder(context); }
    public VRIAutoPlansActivity$$IntentBuilder gotoVRIAutoPlansActivity() { return new VRIAutoPlansActivity$$IntentBuilder(context); }
    public VRIPlanEditActivity$$IntentBuilder gotoVRIPlanEditActivity() { return new VRIPlanEditActivity$$IntentBuilder(context); }
    public VRIPolygonActivity$$IntentBuilder gotoVRIPolygonActivity() { return new VRIPolygonActivity$$IntentBuilder(context); }
    public VRISettingsActivity$$IntentBuilder gotoVRISettingsActivity() { return new VRISettingsActivity$$IntentBuilder(context); }
    public WeatherActivity$$IntentBuilder gotoWeatherActivity() { return new WeatherActivity$$IntentBuilder(context); }
    /**
     * ZoneDetailActivity's builder comes from view.advisor.zones.details, beside CropZone,
     * GrowthStages and AvailableWater under view.advisor.zones; the class names contain $$, which
     * is legal in Java identifiers, so they import and construct like any other class.
     */
    public ZoneDetailActivity$$IntentBuilder gotoZoneDetailActivity() { return new ZoneDetailActivity$$IntentBuilder(context); }
  }
}
