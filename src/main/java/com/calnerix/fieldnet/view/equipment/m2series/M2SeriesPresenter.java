/*
 * Drives the M2 series dashboard screen: start requests a dashboard from DashboardService tagged
 * with a random presenterId. The sticky EventBus handlers drop results tagged for another id and
 * bind status, gauges, sensors and relays to IM2SeriesView. While a result reports the state
 * "sending", a Handler schedules another fetch, so the screen keeps polling until the state
 * changes. Relay edits change the stored dashboard, and applyChanges sends it back; apply and poll
 * results show "sending" and fetch again after a delay. Most sensor values are converted from
 * pascals, cubic meters per second, meters or kelvin according to
 * UomConverterUtil.measurementSysId.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import android.os.Handler;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.event.ApplyM2SeriesDashboardEvent;
import com.calnerix.fieldnet.data.model.event.GetM2SeriesDashboardEvent;
import com.calnerix.fieldnet.data.model.event.PollM2SeriesDashboardEvent;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesDashboard;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesGaugeGraphic;
import com.calnerix.fieldnet.data.model.sensor.DiscreteInput;
import com.calnerix.fieldnet.data.model.sensor.FlowMeter;
import com.calnerix.fieldnet.data.model.sensor.LevelSensor;
import com.calnerix.fieldnet.data.model.sensor.PressureTransducer;
import com.calnerix.fieldnet.data.model.sensor.RainBucket;
import com.calnerix.fieldnet.data.model.sensor.TemperatureSensor;
import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.calnerix.fieldnet.view.BasePresenter;

import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
public class M2SeriesPresenter extends BasePresenter {

    private final IM2SeriesView view;
    private final DashboardService service;
    /**
     * Last dashboard accepted from a get result, null until one arrives; relay edits change this
     * object and applyChanges sends it.
     */
    private M2SeriesDashboard m2SeriesDashboard;

    private Equipment equipment;
    private int equipmentId;
    /**
     * Tag sent with every request and compared against each result, so results meant for another
     * id are ignored.
     */
    private int presenterId;
    /**
     * True from start until the first matching get result, choosing between a full fetch and a
     * poll in onRefresh.
     */
    private boolean isInitialSetup;
    /**
     * Created on the thread that builds the presenter and bound to its Looper; it holds the
     * delayed re-fetches, which onBackPressed removes.
     */
    private final Handler handler = new Handler();

    @Inject
    M2SeriesPresenter(IM2SeriesView view,
                      DashboardService service) {

        this.view = view;
        this.service = service;
    }

    /**
     * Must run before the other methods, since it sets the equipment, equipmentId and presenterId
     * they use. Each start draws a new presenterId from 0 to 99999, so results for requests made
     * under an earlier id fail the id check in the handlers.
     */
    public void start(Equipment equipment) {
        this.equipment = equipment;
        equipmentId = equipment.id;

        view.showProgress();

        isInitialSetup = true;
        presenterId = new Random().nextInt(100000);
        service.getM2SeriesDashboard(equipmentId, presenterId);
    }

    /**
     * Until the first matching get result clears isInitialSetup, a refresh repeats the full fetch;
     * afterwards it asks the service to poll, and that result arrives in
     * onPollM2SeriesDashboardEvent.
     */
    public void onRefresh() {
        if (isInitialSetup) {
            service.getM2SeriesDashboard(equipmentId, presenterId);
        } else {
            service.pollM2SeriesDashboard(equipmentId, presenterId);
        }
    }

    /**
     * Pending delayed fetches are removed first so none fires after leaving the screen. The
     * equipment passed back carries the latest dashboard status and RTU status, or is unchanged if
     * no dashboard was received.
     */
    public void onBackPressed() {
        handler.removeCallbacksAndMessages(null);
        if (m2SeriesDashboard != null) {
            equipment.m2Dashboard.status = m2SeriesDashboard.status;
            equipment.rtuStatus = m2SeriesDashboard.rtuStatus;
        }
        view.toEquipmentList(equipment);
    }

    @Override
    public void retry() {

    }

    @Subscribe(sticky = true)
    public void onGetM2SeriesDashboardEvent(GetM2SeriesDashboardEvent event) {
        // Removing the sticky event keeps EventBus from delivering the same result again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event.getClass());

        // Progress and swipe-refresh indicators are hidden for every result, including errors and
        // results for another presenterId.
        view.hideProgress();
        view.hideSwipeRefresh();

        // Only results that isError does not flag and that carry the current presenterId change
        // the screen. An error for this id shows the empty state, and anything else is dropped.
        if (!isError(event, view, false) && event.presenterId == presenterId) {

            // The first matching result is always stored and drawn. A later result replaces the
            // screen only when its state is success, failed or waiting, and child views are
            // cleared first so gauges are not added twice. A later sending result leaves the
            // stored dashboard and views as they are.
            if (isInitialSetup) {
                m2SeriesDashboard = event.m2SeriesDashboard;
                view.bindRemoteStatus(event.m2SeriesDashboard.remoteStatus, event.m2SeriesDashboard.rtuStatus);
                setupM2Series(event.m2SeriesDashboard);

            } else if ("success".equals(event.m2SeriesDashboard.remoteStatus.getState()) ||
                       "failed".equals(event.m2SeriesDashboard.remoteStatus.getState()) ||
                       "waiting".equals(event.m2SeriesDashboard.remoteStatus.getState())) {

                m2SeriesDashboard = event.m2SeriesDashboard;
                view.bindRemoteStatus(event.m2SeriesDashboard.remoteStatus, event.m2SeriesDashboard.rtuStatus);
                view.clearChildViews();
                setupM2Series(event.m2SeriesDashboard);
            }

            // A sending state means the result is not final. The status is shown and the same
            // fetch repeats after 5000 ms, looping every five seconds until another state arrives
            // or onBackPressed clears the handler.
            if ("sending".equals(event.m2SeriesDashboard.remoteStatus.getState())) {
                view.bindRemoteStatus(event.m2SeriesDashboard.remoteStatus, event.m2SeriesDashboard.rtuStatus);
                handler.postDelayed(() -> service.getM2SeriesDashboard(equipmentId, presenterId), 5000);
            }

            // Cleared after any matching result, so onRefresh switches to polling even if the
            // first result was still sending.
            isInitialSetup = false;
        } else if (event.presenterId == presenterId) {
            view.showEmptyState();
        }
    }

    @Subscribe(sticky = true)
    public void onApplyM2SeriesDashboardEvent(ApplyM2SeriesDashboardEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());

        if (!isError(event, view, false) && event.presenterId == presenterId) {
            view.hideApplyChanges();

            // The apply is shown as in progress with a local sending status and the stored
            // dashboard's RTU status. A full fetch 2500 ms later picks up the outcome in
            // onGetM2SeriesDashboardEvent.
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");
            view.bindRemoteStatus(remoteStatus, m2SeriesDashboard.rtuStatus);

            handler.postDelayed(() -> service.getM2SeriesDashboard(equipmentId, presenterId), 2500);
        }
    }

    @Subscribe(sticky = true)
    public void onPollM2SeriesDashboardEvent(PollM2SeriesDashboardEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());

        view.hideSwipeRefresh();

        if (!isError(event, view, false) && presenterId == event.presenterId) {

            // Same as after an apply, except that the RTU status comes from the poll result
            // itself.
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");
            view.bindRemoteStatus(remoteStatus, event.m2SeriesDashboard.rtuStatus);

            handler.postDelayed(() -> service.getM2SeriesDashboard(equipmentId, presenterId), 2500);
        }
    }

    /**
     * Adds the dashboard's own gauge graphics first, then one view per sensor through the Add
     * method for its type. The relays come last, bound once as a list when any exist.
     */
    private void setupM2Series(M2SeriesDashboard dashboard) {
        if (dashboard.gaugeGraphics != null) {
            for (M2SeriesGaugeGraphic gaugeGraphic : dashboard.gaugeGraphics) {
                view.addGaugeView(gaugeGraphic);
            }
        }

        // Sensors are laid out by child position, first position 1 then position 2
        for (int i = 1; i <= 2; i++) {
            // For example, a pressure transducer at position 2 and a flow meter at position 1 are
            // added flow first. Within a pass the type order below holds, and sensors at any
            // position other than 1 or 2 are never added.
            if (dashboard.pressure != null && dashboard.pressure.size() > 0) {
                for (PressureTransducer pTransducer : dashboard.pressure) {
                    if (pTransducer.childPosition == i) {
                        AddPressure(pTransducer);
                    }
                }
            }

            if (dashboard.flow != null && dashboard.flow.size() > 0) {
                for (FlowMeter flowMeter : dashboard.flow) {
                    if (flowMeter.childPosition == i) {
                        AddFlow(flowMeter);
                    }
                }
            }

            if (dashboard.rain != null && dashboard.rain.size() > 0) {
                for (RainBucket rainBucket : dashboard.rain) {
                    if (rainBucket.childPosition == i) {
                        AddRain(rainBucket);
                    }
                }
            }

            if (dashboard.temperature != null && dashboard.temperature.size() > 0) {
                for (TemperatureSensor temperatureSensor : dashboard.temperature) {
                    if (temperatureSensor.childPosition == i) {
                        AddTemperature(temperatureSensor);
                    }
                }
            }

            if (dashboard.level != null && dashboard.level.size() > 0) {
                for (LevelSensor levelSensor : dashboard.level) {
                    if (levelSensor.childPosition == i) {
                        AddLevel(levelSensor);
                    }
                }
            }

            if (dashboard.discreteInput != null && dashboard.discreteInput.size() > 0) {
                for (DiscreteInput discreteInput : dashboard.discreteInput) {
                    if (discreteInput.childPosition == i) {
                        AddDiscreteInput(discreteInput);
                    }
                }
            }
        }

        if (dashboard.relay != null && dashboard.relay.size() > 0) {
            view.bindRelayData(dashboard.relay);
        }
    }

    /**
     * Builds a new gauge from the transducer, converting each value from pascals: whole PSI when
     * measurementSysId is 1, otherwise BAR with two decimals. An alert is set only when it is
     * enabled and its setpoint is present, and a value whose source is null is left unassigned.
     */
    private void AddPressure(PressureTransducer pTransduc) {
        M2SeriesGaugeGraphic m2pGauage = new M2SeriesGaugeGraphic();
        m2pGauage.name = pTransduc.name;
        // Setup measurement precision
        if (UomConverterUtil.measurementSysId == 1) {
            m2pGauage.precision = 0;
            m2pGauage.uom = "PSI";
            if (pTransduc.minPressure != null)
                m2pGauage.minimum = UomConverterUtil.Convert(
                                        UomConverterUtil.Uoms.Pascal,
                                        UomConverterUtil.Uoms.Psi,
                                        pTransduc.minPressure.floatValue());
            if (pTransduc.maxPressure != null)
                m2pGauage.maximum = UomConverterUtil.Convert(
                                        UomConverterUtil.Uoms.Pascal,
                                        UomConverterUtil.Uoms.Psi,
                                        pTransduc.maxPressure.floatValue());
            if (pTransduc.pressure != null)
                m2pGauage.reading = UomConverterUtil.Convert(
                                        UomConverterUtil.Uoms.Pascal,
                                        UomConverterUtil.Uoms.Psi,
                                        pTransduc.pressure);

            if (pTransduc.lowAlertEnabled && pTransduc.lowAlertSetpoint != null)
                m2pGauage.lowAlert = UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Psi, pTransduc.lowAlertSetpoint.floatValue());
            if (pTransduc.highAlertEnabled && pTransduc.highAlertSetpoint != null)
                m2pGauage.highAlert = UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Psi, pTransduc.highAlertSetpoint.floatValue());
        } else {
            m2pGauage.precision = 2;
            m2pGauage.uom = "BAR";
            if (pTransduc.minPressure != null)
                m2pGauage.minimum = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.Pascal,
                        UomConverterUtil.Uoms.Bar,
                        pTransduc.minPressure.floatValue());
            if (pTransduc.maxPressure != null)
                m2pGauage.maximum = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.Pascal,
                        UomConverterUtil.Uoms.Bar,
                        pTransduc.maxPressure.floatValue());
            if (pTransduc.pressure != null)
                m2pGauage.reading = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.Pascal,
                        UomConverterUtil.Uoms.Bar,
                        pTransduc.pressure);

            if (pTransduc.lowAlertEnabled && pTransduc.lowAlertSetpoint != null)
                m2pGauage.lowAlert = UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Bar, pTransduc.lowAlertSetpoint.floatValue());
            if (pTransduc.highAlertEnabled && pTransduc.highAlertSetpoint != null)
                m2pGauage.highAlert = UomConverterUtil.Convert(UomConverterUtil.Uoms.Pascal, UomConverterUtil.Uoms.Bar, pTransduc.highAlertSetpoint.floatValue());
        }
        view.addGaugeView(m2pGauage);
    }

    /**
     * Builds a flow gauge converted from cubic meters per second, to GPM when measurementSysId is
     * 1 and to L/S otherwise, both with no decimals. The minimum is fixed at 0.0, and an alert is
     * set whenever its setpoint is present, with no enabled flag checked.
     */
    private void AddFlow(FlowMeter flowMeter) {
        M2SeriesGaugeGraphic m2fGauage = new M2SeriesGaugeGraphic();
        m2fGauage.name = flowMeter.name;
        if (UomConverterUtil.measurementSysId == 1) {
            m2fGauage.precision = 0;
            m2fGauage.uom = "GPM";
            m2fGauage.minimum = 0.0;
            if(flowMeter.maxFlow != null)
                m2fGauage.maximum = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.CubicMeterPerSecond,
                        UomConverterUtil.Uoms.GallonPerMinute,
                        flowMeter.maxFlow.floatValue());
            if(flowMeter.flow != null)
                m2fGauage.reading = UomConverterUtil.Convert(UomConverterUtil.Uoms.CubicMeterPerSecond,
                        UomConverterUtil.Uoms.GallonPerMinute,
                        flowMeter.flow);

            if(flowMeter.lowAlertSetpoint != null){
                m2fGauage.lowAlert = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.CubicMeterPerSecond,
                        UomConverterUtil.Uoms.GallonPerMinute,
                        flowMeter.lowAlertSetpoint.floatValue());
            }
            if(flowMeter.highAlertSetpoint != null){
                m2fGauage.highAlert = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.CubicMeterPerSecond,
                        UomConverterUtil.Uoms.GallonPerMinute,
                        flowMeter.highAlertSetpoint.floatValue());
            }


        }else{
            m2fGauage.precision = 0;
            m2fGauage.uom = "L/S";
            m2fGauage.minimum = 0.0;
            if(flowMeter.maxFlow != null)
                m2fGauage.maximum = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.CubicMeterPerSecond,
                        UomConverterUtil.Uoms.LiterPerSecond,
                        flowMeter.maxFlow.floatValue());
            if(flowMeter.flow != null)
                m2fGauage.reading = UomConverterUtil.Convert(UomConverterUtil.Uoms.CubicMeterPerSecond,
                        UomConverterUtil.Uoms.LiterPerSecond,
                        flowMeter.flow);

            if(flowMeter.lowAlertSetpoint != null){
                m2fGauage.lowAlert = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.CubicMeterPerSecond,
                        UomConverterUtil.Uoms.LiterPerSecond,
                        flowMeter.lowAlertSetpoint.floatValue());
            }
            if(flowMeter.highAlertSetpoint != null){
                m2fGauage.highAlert = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.CubicMeterPerSecond,
                        UomConverterUtil.Uoms.LiterPerSecond,
                        flowMeter.highAlertSetpoint.floatValue());
            }
        }
        view.addGaugeView(m2fGauage);
    }

    /**
     * Unlike pressure and flow, the sensor object itself is changed: rainfall is overwritten with
     * the value converted from meters. The dashboard held in m2SeriesDashboard therefore carries
     * display units afterwards.
     */
    private void AddRain(RainBucket rainBucket) {
        if(UomConverterUtil.measurementSysId == 1){
            rainBucket.precision = 2;
            rainBucket.uom = "IN";
            if(rainBucket.rainfall != null)
                rainBucket.rainfall = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.Meter,
                        UomConverterUtil.Uoms.Inch,
                        rainBucket.rainfall);
        } else {
            rainBucket.precision = 2;
            rainBucket.uom = "MM";
            if(rainBucket.rainfall != null)
                rainBucket.rainfall = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.Meter,
                        UomConverterUtil.Uoms.Millimeter,
                        rainBucket.rainfall);
        }
        view.bindSensorData(rainBucket);
    }

    /**
     * Converts the temperature in place from kelvin to Fahrenheit or Celsius, shown with no
     * decimals.
     */
    private void AddTemperature(TemperatureSensor tSensor) {
        if (UomConverterUtil.measurementSysId == 1) {
            tSensor.precision = 0;
            tSensor.uom = "° F";
            if (tSensor.temperature != null)
                tSensor.temperature = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.Kelvin,
                        UomConverterUtil.Uoms.Fahrenheit,
                        tSensor.temperature);
        } else {
            tSensor.precision = 0;
            tSensor.uom = "° C";
            if (tSensor.temperature != null)
                tSensor.temperature = UomConverterUtil.Convert(
                                                UomConverterUtil.Uoms.Kelvin,
                                                UomConverterUtil.Uoms.Celsius,
                                                tSensor.temperature);
        }
        view.bindSensorData(tSensor);
    }

    /**
     * Converts the level in place from meters to feet when measurementSysId is 1; in the other
     * branch the level is left as given and labeled M.
     */
    private void AddLevel(LevelSensor levelSensor) {
        if (UomConverterUtil.measurementSysId == 1) {
            levelSensor.precision = 2;
            levelSensor.uom = "FT";
            if (levelSensor.level != null)
                levelSensor.level = UomConverterUtil.Convert(
                        UomConverterUtil.Uoms.Meter,
                        UomConverterUtil.Uoms.Feet,
                        levelSensor.level);
        } else {
            levelSensor.precision = 2;
            levelSensor.uom = "M";
        }
        view.bindSensorData(levelSensor);
    }

    /**
     * Discrete inputs are bound as received, with no unit conversion.
     */
    private void AddDiscreteInput(DiscreteInput discreteInput) {
        view.bindSensorData(discreteInput);
    }

    /**
     * Records a relay choice on the stored dashboard so applyChanges sends it, and numbers other
     * than 1 and 2 are ignored. A dashboard from an earlier get result is needed, and relayNumber
     * is unboxed for the comparison, so it must not be null.
     */
    public void updateRelaySelection(Integer relayNumber, Boolean isChecked){
        if(relayNumber == 1){
            m2SeriesDashboard.relay1 = isChecked;
        } else if(relayNumber == 2){
            m2SeriesDashboard.relay2 = isChecked;
        }
    }

    public void toggleApplyChanges(int visibility){
        view.toggleApplyChanges(visibility);
    }

    /**
     * Always does a full fetch, unlike onRefresh, which polls after the first result.
     */
    public void refresh() {
        service.getM2SeriesDashboard(equipmentId, presenterId);
    }

    /**
     * Sends the stored dashboard with any relay edits, and does nothing before a dashboard has
     * arrived. The result comes back in onApplyM2SeriesDashboardEvent.
     */
    public void applyChanges(){
        if(m2SeriesDashboard != null){
            service.applyM2SeriesDashboard(equipmentId,m2SeriesDashboard, presenterId);
        }
    }
}
