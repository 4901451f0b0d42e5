/*
 * Declares what the pump presenter can tell the pump detail screen to do. It covers showing the
 * enable state, gauges, sensors, pump rows, remote status and the demand, capacity and water-level
 * readings. It also covers clearing the rebuilt child views and leaving with updated equipment.
 * PumpActivity implements each call as widget changes.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.pump.Pump;
import com.calnerix.fieldnet.data.model.pump.PumpGaugeGraphic;
import com.calnerix.fieldnet.data.model.pump.PumpSensor;
import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

interface IPumpView extends IBaseView {

    void success(String message);

    /**
     * Sets the switch to a known value; PumpActivity treats this as a code change, not a user
     * action.
     */
    void bindEnablePumpStation(boolean enabled);

    void setupAsAdvanced();

    void setupAsWatertronics();

    void showEmptyState();

    void toEquipmentList(Equipment equipment);

    void addGaugeView(PumpGaugeGraphic gauge);

    void bindRemoteStatus(RemoteStatus remoteStatus, String formattedDate);

    void bindSensorData(PumpSensor pumpSensor);

    void clearChildViews();

    void hideSwipeRefresh();

    void bindPumpdata(List<Pump> pumpList, boolean enable);

    void showDemandCapacity(boolean showDemand, boolean showCapacity, boolean showWaterLevel);

    void bindDemandCapacity(String currentDemandValueString,
                            String currentDemandUnits,
                            String remainingCapacityValue,
                            String remainingCapacityUnits,
                            String waterLevelValue,
                            String waterLevelUnits);
}
