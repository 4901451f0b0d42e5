/*
 * Contract the presenter uses to drive the equipment list screen: replacing or appending rows,
 * refresh and badge state, search suggestions, the result of turning equipment off, offline
 * multi-select, and forwarding item clicks.
 */
package com.calnerix.fieldnet.view.equipment;

import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

interface IEquipmentListView extends IBaseView {
    void updateSearchSuggestions(List<String> suggestions);

    void setDataItems(List<Equipment> data);

    void appendDataItems(List<Equipment> data);

    void setRefreshing(boolean refreshing);

    void showNotificationBadge(boolean show, boolean animate);

    void stopMultipleSuccess(boolean success);

    void beginOfflineMultiSelectMode();

    void navigateToOfflineTransfer(List<Integer> ids);

    void onItemClick(Equipment item, int category, String parent);
}
