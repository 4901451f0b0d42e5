/*
 * Lists the calls the M2 series equipment screen accepts: show poll status, append gauges, sensors
 * and relays, clear them, control the apply-changes bar, toast a message, and return to the
 * equipment list. The bind and add calls append to what is already shown, so a caller redraws by
 * calling clearChildViews first. M2SeriesActivity implements it, and M2SeriesModule hands that
 * activity out under this type.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesGaugeGraphic;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesRelay;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesSensor;
import com.calnerix.fieldnet.data.model.sensor.DiscreteInput;
import com.calnerix.fieldnet.data.model.sensor.FlowMeter;
import com.calnerix.fieldnet.data.model.sensor.LevelSensor;
import com.calnerix.fieldnet.data.model.sensor.PressureTransducer;
import com.calnerix.fieldnet.data.model.sensor.RainBucket;
import com.calnerix.fieldnet.data.model.sensor.TemperatureSensor;
import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

interface IM2SeriesView extends IBaseView {
    void hideSwipeRefresh();

    void bindRemoteStatus(RemoteStatus remoteStatus, String webUrl);

    /**
     * One overload per sensor model. Each adds a new row, so binding the same sensor twice shows
     * it twice.
     */
    void bindSensorData(M2SeriesSensor m2SeriesSensor);

    void bindSensorData(LevelSensor levelSensor);

    void bindSensorData(FlowMeter flowMeter);

    void bindSensorData(DiscreteInput discreteInput);

    void bindSensorData(RainBucket rainBucket);

    void bindSensorData(TemperatureSensor temperatureSensor);

    void bindSensorData(PressureTransducer pressureTransducer);

    void bindRelayData(List<M2SeriesRelay> relays);

    void addGaugeView(M2SeriesGaugeGraphic gaugeGraphic);

    void clearChildViews();

    void toEquipmentList(Equipment equipment);

    void hideApplyChanges();

    void showApplyChanges();

    /**
     * Takes a change in the count, not a total. The activity adds it to a running sum and shows
     * the bar only while that sum is above zero.
     */
    void toggleApplyChanges(int numRelaysChanged);

    void success(String message);

    void showEmptyState();
}
