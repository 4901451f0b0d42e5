/*
 * Display operations that MapActivity implements and the module binds as IMapView: drawing
 * equipment and markers, showing or hiding one equipment card, stop-selection counts, search
 * suggestions, the notification badge, and navigation to device settings or a restart.
 */
package com.calnerix.fieldnet.view.map;

import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

interface IMapView extends IBaseView {

    void setEquipmentToDraw(List<Equipment> equipments);

    void setMarkers(List<double[]> locations);

    void clearAll();

    void showEquipmentCard(Equipment equipment);

    void hideEquipmentCard();

    void moveToCurrentLocation();

    void setStopViewNumber(int size);

    void stopMultipleSuccess(boolean success);

    void success(String message);

    void showNotificationBadge(boolean show, boolean animate);

    void toDeviceSettings();

    void restartMapActivity();

    void updateSearchSuggestions(List<String> items);
}
