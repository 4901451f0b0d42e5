/*
 * Drives the pump-station dashboard screen. start asks DashboardService for settings, and the
 * answers come back as sticky EventBus events; each handler acts on them only when the event's
 * presenterId matches the random id chosen in start. The first settings answer builds the station
 * layout. Later answers rebuild it only for a success, failed or waiting state, and a "sending"
 * state schedules another fetch after five seconds. Each command (enable, reset alarms, pump
 * on/off, poll) shows a "sending" status and fetches settings again after 2.5 seconds. The Handler
 * holds those delayed fetches, and onBackPressed cancels them.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import android.os.Handler;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.UnitOfMeasure;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.event.EnablePumpStationEvent;
import com.calnerix.fieldnet.data.model.event.GetDashboardPumpSettingsEvent;
import com.calnerix.fieldnet.data.model.event.PollPumpStationEvent;
import com.calnerix.fieldnet.data.model.event.PumpOffEvent;
import com.calnerix.fieldnet.data.model.event.PumpOnEvent;
import com.calnerix.fieldnet.data.model.event.ResetAlarmsEvent;
import com.calnerix.fieldnet.data.model.pump.DashboardPumpSettings;
import com.calnerix.fieldnet.data.model.pump.PumpGaugeGraphic;
import com.calnerix.fieldnet.data.model.pump.PumpSensor;
import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;
import com.calnerix.fieldnet.view.BasePresenter;

import java.text.DecimalFormat;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
public class PumpPresenter extends BasePresenter {

    private final IPumpView view;
    private final DashboardService service;
    /**
     * Latest accepted settings; null until the first matching settings answer arrives.
     */
    private DashboardPumpSettings pumpSettings;
    /**
     * True from start until the first matching settings answer; it picks fetch or poll in
     * onRefresh and decides whether the layout is built unconditionally.
     */
    private boolean isInitialSetup;
    private int equipmentId;
    /**
     * Random tag sent with every request and compared with each answer, in 0 to 99999.
     */
    private int presenterId;
    private Equipment equipment;
    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper, and
     * delayed fetches run on that thread.
     */
    private final Handler handler = new Handler();

    @Inject
    PumpPresenter(IPumpView view, DashboardService service) {
        this.view = view;
        this.service = service;
    }

    /**
     * equipment must be non-null, since its id is read right away and it is kept for onBackPressed
     * and setupPumpStation.
     */
    public void start(Equipment equipment) {
        this.equipment = equipment;
        equipmentId = this.equipment.id;

        view.showProgress();
        isInitialSetup = true;
        // A fresh id on each start means answers tagged with an earlier session's id fail the
        // presenterId checks.
        presenterId = new Random().nextInt(100000);
        service.getPumpSettings(equipmentId, presenterId);
    }

    @Override
    public void retry() {
    }

    public void onRefresh() {
        // Before any settings have loaded, a refresh repeats the initial fetch; afterwards it asks
        // the station to be polled.
        if (isInitialSetup) {
            service.getPumpSettings(equipmentId, presenterId);
        } else {
            service.pollPumpStation(equipmentId, presenterId);
        }
    }

    public void onEnablePumpStation(boolean isChecked) {
        DashboardPumpSettings pumpSettingsRequest = new DashboardPumpSettings();
        // When settings are loaded, the stored object itself is reused, so setting enable also
        // changes the local pumpSettings; otherwise an empty request carries only the enable flag.
        if (pumpSettings != null) {
            pumpSettingsRequest = pumpSettings;
        }
        pumpSettingsRequest.enable = isChecked;
        service.enablePumpStation(equipmentId, pumpSettingsRequest, presenterId);
    }

    public void onResetAlarmsClick() {
        service.resetAlarms(equipmentId, presenterId);
    }

    public void turnPumpOff(int id) {
        service.turnPumpOff(equipmentId, id, presenterId);
    }

    public void turnPumpOn(int id) {
        service.turnPumpOn(equipmentId, id, presenterId);
    }

    public void onBackPressed() {
        // A null token removes every pending callback on this handler, so no delayed settings
        // fetch fires after leaving the screen.
        handler.removeCallbacksAndMessages(null);
        // If nothing has loaded, the equipment goes back to the list unchanged; otherwise its
        // dashboard status, color and RTU status are refreshed from the latest settings.
        if (pumpSettings != null) {
            equipment.pumpDashboard.colorStatus = pumpSettings.colorStatus;
            equipment.pumpDashboard.status = pumpSettings.status;
            equipment.rtuStatus = pumpSettings.rtuStatus;
        }
        view.toEquipmentList(equipment);
    }

    // Subscribers

    @Subscribe(sticky = true)
    public void onGetPumpSettingsEvent(GetDashboardPumpSettingsEvent event) {
        // Sticky events are replayed to later subscribers on registration, so removing it keeps a
        // handled answer from being delivered again.
        EventBus.getDefault().removeStickyEvent(event.getClass());

        // Indicators are hidden for every answer, even one tagged for another presenter or
        // carrying an error.
        view.hideProgress();
        view.hideSwipeRefresh();

        if (isError(event, view, false)) {
            if (event.presenterId == presenterId) {
                view.showEmptyState();
            }
            return;
        }

        if (event.presenterId == presenterId) {
            // The first matching answer is always taken and builds the layout, whatever its remote
            // state.
            if (isInitialSetup) {
                pumpSettings = event.pumpSettings;
                view.bindRemoteStatus(event.pumpSettings.remoteStatus, event.pumpSettings.rtuStatus);
                setupPumpStation(event.pumpSettings);
            } else if ("success".equals(event.pumpSettings.remoteStatus.getState()) ||
                       "failed".equals(event.pumpSettings.remoteStatus.getState()) ||
                       "waiting".equals(event.pumpSettings.remoteStatus.getState())) {
                // Later answers replace the layout only in these states; the old child views are
                // cleared first because setupPumpStation appends gauge views.
                pumpSettings = event.pumpSettings;
                view.bindRemoteStatus(event.pumpSettings.remoteStatus, event.pumpSettings.rtuStatus);
                view.clearChildViews();
                setupPumpStation(event.pumpSettings);
            }

            // While the station is still "sending", only the status is updated and settings are
            // fetched again every 5000 ms until the state changes. A first answer in this state
            // both builds the layout and schedules the retry.
            if ("sending".equals(event.pumpSettings.remoteStatus.getState())) {
                view.bindRemoteStatus(event.pumpSettings.remoteStatus, event.pumpSettings.rtuStatus);
                handler.postDelayed(() -> {
                    service.getPumpSettings(equipmentId, presenterId);
                }, 5000);
            }
            // Cleared after any matching, non-error answer, so the next onRefresh polls instead of
            // refetching.
            isInitialSetup = false;
        }
    }

    @Subscribe(sticky = true)
    public void onResetAlarmsEvent(ResetAlarmsEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());

        if (isError(event, view, false)) {
            return;
        }

        if (presenterId == event.presenterId) {
            // Shows a placeholder "sending" status right away, with the RTU status from the
            // command's answer.
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");
            view.bindRemoteStatus(remoteStatus, event.pumpSettings.rtuStatus);
            // After 2500 ms the settings answer goes to onGetPumpSettingsEvent, which keeps
            // polling every five seconds while the station reports "sending".
            handler.postDelayed(() -> {
                service.getPumpSettings(equipmentId, presenterId);
            }, 2500);
        }
    }

    @Subscribe(sticky = true)
    public void onEnablePumpStationEvent(EnablePumpStationEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());

        if (isError(event, view, false)) {
            return;
        }

        if (presenterId == event.presenterId) {
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");
            // Same flow as reset alarms: placeholder status, then a delayed settings fetch.
            view.bindRemoteStatus(remoteStatus, event.pumpSettings.rtuStatus);
            handler.postDelayed(() -> {
                service.getPumpSettings(equipmentId, presenterId);
            }, 2500);
        }
    }

    @Subscribe(sticky = true)
    public void onPollPumpStationEvent(PollPumpStationEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());

        // The swipe indicator is hidden before the error and presenterId checks, so it stops
        // spinning in every case.
        view.hideSwipeRefresh();

        if (isError(event, view, false)) {
            return;
        }

        if (presenterId == event.presenterId) {
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");
            view.bindRemoteStatus(remoteStatus, event.pumpSettings.rtuStatus);
            handler.postDelayed(() -> {
                service.getPumpSettings(equipmentId, presenterId);
            }, 2500);
        }
    }

    @Subscribe(sticky = true)
    public void onPumpOnEvent(PumpOnEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());

        if (isError(event, view, false)) {
            return;
        }

        if (presenterId == event.presenterId) {
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");
            view.bindRemoteStatus(remoteStatus, event.pumpSettings.rtuStatus);
            handler.postDelayed(() -> {
                service.getPumpSettings(equipmentId, presenterId);
            }, 2500);
        }
    }

    @Subscribe(sticky = true)
    public void onPumpOffEvent(PumpOffEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());

        if (isError(event, view, false)) {
            return;
        }

        if (presenterId == event.presenterId) {
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");
            view.bindRemoteStatus(remoteStatus, event.pumpSettings.rtuStatus);
            handler.postDelayed(() -> {
                service.getPumpSettings(equipmentId, presenterId);
            }, 2500);
        }
    }

    // Private Methods

    private void setupPumpStation(DashboardPumpSettings pumpSettings) {
        boolean isChildrenVisible = false;
        // Type names are compared ignoring case. Watertronics stations get the enable switch and
        // demand/capacity figures, Advanced stations show pump children, and any other type gets
        // only gauges, sensors and pumps.
        if ("Watertronics Pump Station".equalsIgnoreCase(equipment.equipmentType)) {
            view.setupAsWatertronics();
            view.bindEnablePumpStation(pumpSettings.enable);
            setupDemandAndCapacity(pumpSettings);
        } else if ("Advanced Pumpstation".equalsIgnoreCase(equipment.equipmentType)) {
            view.setupAsAdvanced();
            isChildrenVisible = true;
        }

        // Gauges and sensors may be absent; null lists are skipped.
        if (pumpSettings.gaugeGraphics != null) {
            for (PumpGaugeGraphic gauge : pumpSettings.gaugeGraphics) {
                view.addGaugeView(gauge);
            }
        }

        if (pumpSettings.sensors != null) {
            for (PumpSensor pumpSensor : pumpSettings.sensors) {
                view.bindSensorData(pumpSensor);
            }
        }

        // pumps must be non-null here; an empty list skips the pump binding.
        if (pumpSettings.pumps.size() > 0) {
            view.bindPumpdata(pumpSettings.pumps, isChildrenVisible);
        }
    }

    /**
     * capabilities must be non-null, because its precisions and demand/capacity values are read
     * with no check.
     */
    private void setupDemandAndCapacity(DashboardPumpSettings pumpSettings) {
        DecimalFormat currentDemandFormat = DecimalFormatUtil.getFormatForPrecision(
                pumpSettings.capabilities.currentDemandPrecision);
        DecimalFormat capacityFormat = DecimalFormatUtil.getFormatForPrecision(
                pumpSettings.capabilities.remainingCapacityPrecision);
        // Water level always uses precision 0, unlike demand and capacity, whose precisions come
        // from capabilities.
        DecimalFormat waterLevelFormat = DecimalFormatUtil.getFormatForPrecision(0);

        // The third argument is true only when a water level value exists, so the water level
        // display depends on that value.
        view.showDemandCapacity(pumpSettings.capabilities.currentDemand,
                pumpSettings.capabilities.remainingCapacity,
                pumpSettings.waterLevel != null && pumpSettings.waterLevel.value != null);

        UnitOfMeasure currentDemandMeasure = pumpSettings.currentDemand;
        // "--" and an empty unit are the defaults, shown whenever a measure, its value or its unit
        // is missing.
        String currentDemand = "--";
        String currentDemandUom = "";
        String remainingCapacity = "--";
        String remainingCapacityUom = "";
        String waterLevel = "--";
        String waterLevelUom = "";

        // For example, a currentDemand with a null value and a non-null uom binds "--" with that
        // unit.
        if (currentDemandMeasure != null) {
            currentDemand = pumpSettings.currentDemand.value == null ? "--"
                    : currentDemandFormat.format(pumpSettings.currentDemand.value);
            currentDemandUom = pumpSettings.currentDemand.uom == null ? ""
                    : pumpSettings.currentDemand.uom;
        }

        if (pumpSettings.remainingCapacity != null) {
            remainingCapacity = pumpSettings.remainingCapacity.value == null ? "--"
                    : capacityFormat.format(pumpSettings.remainingCapacity.value);
            remainingCapacityUom = pumpSettings.remainingCapacity.uom == null ? ""
                    : pumpSettings.remainingCapacity.uom;
        }

        if (pumpSettings.waterLevel != null) {
            if (pumpSettings.waterLevel.value != null) {
                waterLevel = waterLevelFormat.format(pumpSettings.waterLevel.value);
            }
            if (pumpSettings.waterLevel.uom != null) {
                waterLevelUom = pumpSettings.waterLevel.uom;
            }
        }

        view.bindDemandCapacity(currentDemand, currentDemandUom,
                remainingCapacity, remainingCapacityUom,
                waterLevel, waterLevelUom);
    }
}
