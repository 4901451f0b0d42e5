/*
 * Drives the equipment map screen by turning view callbacks (search, bounds changes, clicks,
 * selection) into EquipmentService requests, then pushing the results that arrive through EventBus
 * subscribers back to IMapView. Search text uses "Group: ", "Type: " and "Name: " prefixes:
 * updateSearchSuggestions builds them, and handleSearch and handleBboxSearch parse them to choose
 * which filter argument to fill. The @State fields are saved and restored by Icepick, and start
 * replays them. oldBounds and showingMarkers record the last requested area and whether the map is
 * in marker mode. Sticky result events are removed as they arrive.
 */
package com.calnerix.fieldnet.view.map;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLngBounds;
import com.calnerix.fieldnet.data.SearchSuggest;
import com.calnerix.fieldnet.data.model.Bbox;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.event.EquipmentTurnOffEvent;
import com.calnerix.fieldnet.data.model.event.GetEquipmentListEvent;
import com.calnerix.fieldnet.data.model.event.GetMapMarkersEvent;
import com.calnerix.fieldnet.data.model.event.PushReceivedEvent;
import com.calnerix.fieldnet.data.model.event.SearchSuggestEvent;
import com.calnerix.fieldnet.data.service.EquipmentService;
import com.calnerix.fieldnet.modules.names.HasNotification;
import com.calnerix.fieldnet.utils.ParcelerBundler;
import com.calnerix.fieldnet.view.BasePresenter;
import com.calnerix.fieldnet.view.custom.irrigation.EquipmentMapView;
import com.allelor.module_commons.permissions.PermissionResultsEvent;
import com.allelor.module_commons.prefs.BooleanPreference;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Singleton
public class MapPresenter extends BasePresenter implements EquipmentMapView.MapListener {

    /**
     * Every list request asks for this page size at offset 0.
     */
    private static final int LIMIT_PER_PAGE = 50;

    private final IMapView view;
    private final EquipmentService service;
    private final BooleanPreference hasNotification;
    private List<double[]> markers;

    @State String currentSearchQuery;
    @State(ParcelerBundler.class) SearchSuggest searchSuggest;
    @State(ParcelerBundler.class) List<Equipment> equipmentList;

    /**
     * oldBounds is the area whose equipment list was last requested; new bounds that lie inside it
     * do not trigger a reload.
     */
    private LatLngBounds oldBounds;
    /**
     * This is true when the map last reported being over its limit; in that case refresh skips the
     * bounding-box list request.
     */
    private boolean showingMarkers;

    @Inject
    MapPresenter(IMapView view, EquipmentService service, @HasNotification BooleanPreference hasNotification) {
        this.view = view;
        this.service = service;
        this.hasNotification = hasNotification;
    }

    /**
     * Re-requests markers for a restored query and redraws a restored equipment list without
     * fetching it again.
     */
    void start() {
        if (!TextUtils.isEmpty(currentSearchQuery)) {
            handleSearch(currentSearchQuery);
        }

        if (equipmentList != null) {
            view.setEquipmentToDraw(equipmentList);
        }
    }

    void updateSearch(String query) {
        // An empty query clears the suggestions locally; a non-empty one gets its answer later
        // through onSearchSuggestions.
        if (TextUtils.isEmpty(query)) {
            view.updateSearchSuggestions(new ArrayList<String>());
        } else {
            service.getSearchSuggest(query);
        }
    }

    void searchSelected(String firstVisibleItem, int position) {
        // An empty item while a query is active clears that query, and refresh then loads
        // unfiltered markers. An empty item with no active query does nothing.
        if (TextUtils.isEmpty(firstVisibleItem) && !TextUtils.isEmpty(currentSearchQuery)) {
            currentSearchQuery = null;
        } else if (TextUtils.isEmpty(firstVisibleItem)) {
            return;
        }

        refresh(firstVisibleItem);
    }

    void deviceSettingsSelected() {
        view.toDeviceSettings();
    }

    void stopEquipment(List<Integer>equipmentId) {
        service.turnOffEquipment(equipmentId);
    }


    @Override
    public void onResume() {
        super.onResume();
        view.showNotificationBadge(hasNotification.get(), false);
        view.restartMapActivity();
        // Each resume requests unfiltered markers, whatever the current query is.
        service.getMapMarkers();
    }


    @Override
    public void onEquipmentClicked(Equipment equipment) {
        view.showEquipmentCard(equipment);
    }

    @Override
    public void onMapClicked() {
        view.hideEquipmentCard();
    }

    @Override
    public void setNumberSelected(int count) {
        view.setStopViewNumber(count);
    }

    @Override
    public void onBoundsChanged(LatLngBounds bounds, boolean overlimit, boolean isStopView) {
        // Recorded so that refresh knows whether an equipment list request applies.
        this.showingMarkers = overlimit;
        // Outside the stop view, only reload when showing equipment and the new bounds leave the loaded area
        if (isStopView || (!overlimit && (oldBounds == null || !(oldBounds.contains(bounds.southwest) && oldBounds.contains(bounds.northeast))))) {
            // Example: with loaded bounds of lat 10–20, zooming in to lat 12–18 keeps both corners
            // inside, so nothing is requested. Panning to lat 15–25 moves the northeast corner
            // outside, so these bounds become oldBounds and are requested.
            oldBounds = bounds;
            // The Bbox arguments are passed as southwest longitude, southwest latitude, northeast
            // longitude, northeast latitude.
            handleBboxSearch(currentSearchQuery, new Bbox(bounds.southwest.longitude, bounds.southwest.latitude, bounds.northeast.longitude, bounds.northeast.latitude));
        }
    }

    @Override
    public void retry() {
        view.showProgress();
        // Retry requests the unfiltered first page and ignores both the bounds and the query.
        service.getEquipmentList(LIMIT_PER_PAGE, 0);
    }

    @Subscribe(sticky = true)
    public void onGetEquipmentListEvent(GetEquipmentListEvent event) {
        // Removing the sticky event stops EventBus from delivering the same result again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        if (!event.isSuccess()) {
            view.showNetworkError(event.getErrorMsg(), false);
            return;
        }
        // The list is kept in @State so that start can redraw it after restoration.
        equipmentList = event.equipmentList;
        view.setEquipmentToDraw(equipmentList);
    }

    @Subscribe(sticky = true)
    public void onGetMapMarkersEvent(GetMapMarkersEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        if (!event.isSuccess()) {
            view.showNetworkError(event.getErrorMsg(), false);
        } else {
            markers = event.markers.longLats;
            view.setMarkers(markers);
        }
    }

    @Subscribe(sticky = true)
    public void onGetEquipmentTurnOffEvent(EquipmentTurnOffEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        if (event.isSuccess()) {
            view.stopMultipleSuccess(true);
        } else {
            // The view is told about the failure before the error message is shown.
            view.stopMultipleSuccess(false);
            view.showNetworkError(event.getErrorMsg(), false);
        }

    }

    @Subscribe
    public void onLocationPermissionResult(PermissionResultsEvent event) {
        // The view moves to the current location only for request code 205, and only when no
        // permission was declined.
        if (event.requestCode == 205) {
            if (event.permissionsDeclined.isEmpty()) {
                view.moveToCurrentLocation();
            }
        }
    }

    @Subscribe
    public void onSearchSuggestions(SearchSuggestEvent event) {
        // A failed lookup leaves the previous suggestions unchanged.
        if (!event.isSuccess()) {
            return;
        }

        this.searchSuggest = event.getSearchSuggest();
        updateSearchSuggestions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushReceived(PushReceivedEvent event) {
        view.showNotificationBadge(hasNotification.get(), true);
    }

    /**
     * Clears the map, requests markers for the item, and, when in equipment mode with a known
     * area, also requests that area's list. Both calls overwrite currentSearchQuery.
     */
    private void refresh(String firstVisibleItem) {
        view.clearAll();
        handleSearch(firstVisibleItem);
        if (!showingMarkers && oldBounds != null) {
            handleBboxSearch(firstVisibleItem, new Bbox(oldBounds.southwest.longitude, oldBounds.southwest.latitude, oldBounds.northeast.longitude, oldBounds.northeast.latitude));
        }
    }

    private void updateSearchSuggestions() {
        // Groups come first, then types, then names. The prefixes must match the ones handleSearch
        // checks, and a null searchSuggest produces an empty list.
        List<String> suggestions = new ArrayList<>();

        if (searchSuggest == null) {
            view.updateSearchSuggestions(suggestions);
            return;
        }

        for (String group: searchSuggest.groups) {
            suggestions.add("Group: " + group);
        }

        for (String type: searchSuggest.types) {
            suggestions.add("Type: " + type);
        }

        for (String name: searchSuggest.names) {
            suggestions.add("Name: " + name);
        }

        view.updateSearchSuggestions(suggestions);
    }

    private void handleSearch(String search) {
        // Example: "Type: Pivot" fills only the type argument with "Pivot", while unprefixed text
        // such as "pivot 3" goes to the fourth, free-text argument. An empty search requests
        // unfiltered markers.
        this.currentSearchQuery = search;
        if (TextUtils.isEmpty(search)) {
            service.getMapMarkers();

        } else {

            if (search.startsWith("Group: ")) {
                service.getMapMarkers(search.replace("Group: ", ""), null, null, null);

            } else if (search.startsWith("Type: ")) {
                service.getMapMarkers(null, search.replace("Type: ", ""), null, null);

            } else if (search.startsWith("Name: ")) {
                service.getMapMarkers(null, null, search.replace("Name: ", ""), null);

            } else {
                service.getMapMarkers(null, null, null, search);
            }
        }
    }

    private void handleBboxSearch(String search, Bbox bbox) {
        // Uses the same prefix rules as handleSearch, limited to bbox, with the first page of
        // LIMIT_PER_PAGE.
        this.currentSearchQuery = search;
        if (TextUtils.isEmpty(search)) {
            service.getEquipmentListBbox(bbox, LIMIT_PER_PAGE, 0);
        } else {

            if (search.startsWith("Group: ")) {
                service.getEquipmentListBbox(bbox, search.replace("Group: ", ""), null, null, null, LIMIT_PER_PAGE, 0);

            } else if (search.startsWith("Type: ")) {
                service.getEquipmentListBbox(bbox, null, search.replace("Type: ", ""), null, null, LIMIT_PER_PAGE, 0);

            } else if (search.startsWith("Name: ")) {
                service.getEquipmentListBbox(bbox, null, null, search.replace("Name: ", ""), null, LIMIT_PER_PAGE, 0);

            } else {
                service.getEquipmentListBbox(bbox, null, null, null, search, LIMIT_PER_PAGE, 0);
            }
        }
    }

}
