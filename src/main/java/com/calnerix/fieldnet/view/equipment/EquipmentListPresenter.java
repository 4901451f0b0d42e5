/*
 * Drives the equipment list screen. It asks EquipmentService for pages of 25 items, filtered by
 * the current search when there is one, and the answers come back as EventBus events that update
 * the stored list and the IEquipmentListView. Page bookkeeping (nextPageNumber, onFinalPage,
 * isLoading) is inherited from PaginatedPresenter and shared by the paging, search, refresh and
 * retry paths. On resume, a timed refresh re-requests every loaded page and replaces the list only
 * if all of them succeed. Offline multi-select shows the offline-enabled equipment, and the chosen
 * ids go either to offline transfer or to the turn-off call.
 */
package com.calnerix.fieldnet.view.equipment;

import android.text.TextUtils;
import android.util.SparseArray;

import com.calnerix.fieldnet.data.SearchSuggest;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.event.EquipmentTurnOffEvent;
import com.calnerix.fieldnet.data.model.event.GetEquipmentListEvent;
import com.calnerix.fieldnet.data.model.event.GetOfflineEnabledEquipmentEvent;
import com.calnerix.fieldnet.data.model.event.PushReceivedEvent;
import com.calnerix.fieldnet.data.model.event.SearchSuggestEvent;
import com.calnerix.fieldnet.data.service.EquipmentService;
import com.calnerix.fieldnet.data.service.OfflineService;
import com.calnerix.fieldnet.modules.names.HasNotification;
import com.calnerix.fieldnet.utils.IPaginatedPresenter;
import com.calnerix.fieldnet.utils.PaginatedPresenter;
import com.calnerix.fieldnet.utils.ParcelerBundler;
import com.allelor.module_commons.prefs.BooleanPreference;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class EquipmentListPresenter extends PaginatedPresenter implements IPaginatedPresenter {

    /**
     * Sent as the limit with every list request; a response shorter than this marks the final
     * page.
     */
    private static final int LIMIT_PER_PAGE = 25;

    /**
     * Minutes after which the loaded data is considered stale.
     */
    private static final int REFRESH_DURATION_LIMIT = 10;

    private final IEquipmentListView view;
    private final EquipmentService service;
    private final OfflineService offlineService;
    private final BooleanPreference hasNotification;

    @State(ParcelerBundler.class)
    List<Equipment> equipmentList;
    @State(ParcelerBundler.class)
    SearchSuggest searchSuggest;
    @State
    String currentSearchQuery;
    @State
    boolean isRefreshing;
    @State
    long lastRefresh;
    @State
    int currentRefreshPageCount;
    @State
    boolean isTimedRefresh;

    /**
     * Holds the integers given to addSelected, in the order they were added; onSelectionMade
     * passes this same list object on.
     */
    private final List<Integer> selectedIds = new ArrayList<>();
    /**
     * Collects timed-refresh responses keyed by page number, so pages that arrive out of order are
     * still joined as 0, 1, 2 and so on.
     */
    private final SparseArray<List<Equipment>> timedRefreshMap = new SparseArray<>();

    private Boolean offlineSelecting = false;
    /**
     * Set when any page of the current timed refresh fails, so the partial results are thrown away
     * instead of replacing the list.
     */
    private boolean timedRefreshFailed;

    @Inject
    EquipmentListPresenter(final IEquipmentListView view,
                           final EquipmentService service,
                           final OfflineService offlineService,
                           @HasNotification BooleanPreference hasNotification) {
        this.view = view;
        this.service = service;
        this.offlineService = offlineService;
        this.hasNotification = hasNotification;
    }

    // region Prep methods

    void start() {
        // A null list means no restored state, so loading starts from page 0. After a restore, the
        // saved list is shown without a network call.
        if (equipmentList == null) {
            lastRefresh = -1;
            timedRefreshMap.clear();
            currentRefreshPageCount = 0;
            equipmentList = new ArrayList<>();
            nextPageNumber = 0;
            this.view.showProgress();
            getData(nextPageNumber);
        } else {
            this.view.setDataItems(equipmentList);
        }
    }

    void refresh() {
        // Assumes start() has already created equipmentList. The list is cleared in place and page
        // 0 is reloaded, and isRefreshing blocks getNextPage until that answer arrives.
        lastRefresh = -1;
        currentRefreshPageCount = 0;
        timedRefreshMap.clear();
        equipmentList.clear();
        nextPageNumber = 0;
        onFinalPage = false;
        isRefreshing = true;
        getData(nextPageNumber);
    }

    // endregion

    void startOfflineMultiSelect() {
        view.showProgress();
        offlineService.getOfflineEnabledEquipment();
    }

    void stopOfflineSelection() {
        offlineSelecting = false;
        view.setDataItems(equipmentList);
    }

    private void getData(final int pageNumber) {
        // While a search is active, every page request, including refresh and retry, goes through
        // handleSearch so the same filter stays applied.
        if (!TextUtils.isEmpty(currentSearchQuery)) {
            handleSearch(currentSearchQuery, pageNumber);
        } else {
            service.getEquipmentList(LIMIT_PER_PAGE, pageNumber);
        }
    }
    
    private void timedRefresh() {
        // Does nothing if a timed refresh is already running or if no page has loaded yet.
        if (isTimedRefresh || nextPageNumber == 0) {
            return;
        }
        isTimedRefresh = true;
        timedRefreshFailed = false;
        view.showProgress();
        // Example: after pages 0 to 2 have loaded, nextPageNumber is 3, so the counter becomes 2
        // and three requests go out. Each response decrements the counter, and the third response
        // takes it to -1, which ends the refresh.
        currentRefreshPageCount = nextPageNumber - 1;
        for (int page = 0; page <= currentRefreshPageCount; page++) {
            Timber.i("TimedRefresh page: %d", page);
            getData(page);
        }
    }

    void onSelectionMade() {
        // offlineSelecting becomes true only once the offline-enabled list has arrived, and
        // stopOfflineSelection clears it.
        if (offlineSelecting) {
            view.navigateToOfflineTransfer(selectedIds);
        } else {
            service.turnOffEquipment(selectedIds);
        }
    }

    // region IPresenter

    @Override
    public void onResume() {
        super.onResume();
        view.showNotificationBadge(hasNotification.get(), false);
        // Re-fetches every loaded page each time the screen resumes, as long as at least one page
        // has loaded.
        timedRefresh();
    }

    @Override
    public void retry() {
        // nextPageNumber advances only on success, so this re-requests the page that failed.
        view.showProgress();
        // if there's an error getting next pages
        getData(nextPageNumber);
    }

    // endregion

    // region Search

    void updateSearch(String newSearch) {
        if (TextUtils.isEmpty(newSearch)) {
            view.updateSearchSuggestions(new ArrayList<String>());
        } else {
            service.getSearchSuggest(newSearch);
        }
    }

    void searchSelected(String query, int index) {
        // An empty query while a search is active clears the search and reloads the unfiltered
        // list from page 0. An empty query with no active search is ignored.
        if (TextUtils.isEmpty(query) && !TextUtils.isEmpty(currentSearchQuery)) {
            // Reset to get data for default location
            currentSearchQuery = null;
            view.showProgress();
            refresh();
        } else if (TextUtils.isEmpty(query)) {
            // Nothing entered and no query set - nothing to do
            return;
        } else {
            // Resetting to page 0 makes onGetEquipmentListEvent replace the list with the search
            // results instead of appending them.
            nextPageNumber = 0;
            onFinalPage = false;
            handleSearch(query, 0);
        }
    }

    // endregion

    // region Selection

    void addSelected(int position) {
        selectedIds.add(position);
    }

    void removeSelected(int position) {
        selectedIds.remove(selectedIds.indexOf(position));
    }

    void clearSelected() {
        selectedIds.clear();
    }

    // endregion

    // region IPaginatedPresenter

    @Override
    public void getNextPage() {
        // Blocked during a refresh and in offline select mode, where the list on screen is not the
        // paged one.
        if (!onFinalPage && !isRefreshing && !offlineSelecting) {
            isLoading = true;
            getData(nextPageNumber);
        }
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void onItemClick(Equipment item, int category, String parent) {
        view.onItemClick(item, category, parent);
    }

    // endregion

    // region EventBus subscriptions

    @Subscribe(sticky = true)
    public void onGetEquipmentListEvent(GetEquipmentListEvent event) {
        // The event is sticky, so it is removed straight away; otherwise a later subscriber would
        // receive it again.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        // During a timed refresh every response belongs to that batch, so the normal paging state
        // is left untouched.
        if (isTimedRefresh) {
            handleTimedRefreshEvent(event);
            return;
        }
        view.hideProgress();
        view.setRefreshing(false);
        isRefreshing = false;
        if (!isError(event, view, false)) {
            // Page 0 replaces the list and records lastRefresh; later pages are appended to both
            // the view and the stored list.
            if (nextPageNumber == 0) {
                lastRefresh = System.currentTimeMillis();
                equipmentList = event.equipmentList;
                view.setDataItems(equipmentList);
            } else {
                view.appendDataItems(event.equipmentList);
                equipmentList.addAll(event.equipmentList);
            }
            // Example: with 25 items per page, a response of 10 items sets onFinalPage, so
            // getNextPage stops making requests.
            if (event.equipmentList.size() < LIMIT_PER_PAGE) {
                onFinalPage = true;
            }
            nextPageNumber++;
        }
        // isLoading is cleared even after an error, so a later scroll can request the page again.
        isLoading = false;
    }

    private void handleTimedRefreshEvent(GetEquipmentListEvent event) {
        Timber.i("TimedRefresh Event: page %d", event.page);
        Timber.i("-----currentRefreshPageCount %d", currentRefreshPageCount);
        if (!isTimedRefresh) {
            return;
        }
        if (!event.isSuccess()) {
            Timber.i("-----Network Error: %s", event.getErrorMsg());
            timedRefreshFailed = true;
        } else {
            // Stores the page under its page number; a failed page stores nothing.
            timedRefreshMap.append(event.page, event.equipmentList);
        }
        currentRefreshPageCount--;
        // A negative counter means every requested page has answered. If any page failed, the
        // collected pages are dropped and the current list is kept.
        if (currentRefreshPageCount < 0 && timedRefreshFailed) {
            view.hideProgress();
            timedRefreshMap.clear();
            isTimedRefresh = false;
        } else if (currentRefreshPageCount < 0) {
            view.hideProgress();
            equipmentList.clear();
            // get(i) looks up by key, and the keys here are page numbers 0 to n, so the pages are
            // joined in order.
            for (int i=0; i<timedRefreshMap.size(); i++) {
                equipmentList.addAll(timedRefreshMap.get(i));
            }
            timedRefreshMap.clear();
            view.setDataItems(equipmentList);
            isTimedRefresh = false;
            lastRefresh = System.currentTimeMillis();
        }
    }

    @Subscribe(sticky = true)
    public void onStopSelectedEvent(EquipmentTurnOffEvent event) {
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        view.stopMultipleSuccess(!isError(event, view, false));
    }

    @Subscribe
    public void onSearchSuggestions(SearchSuggestEvent event) {
        if (!event.isSuccess()) {
            // Error getting search results - do nothing
            return;
        }
        searchSuggest = event.getSearchSuggest();
        updateSearchSuggestions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushReceived(PushReceivedEvent event) {
        view.showNotificationBadge(hasNotification.get(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEnabledEquipmentRetrieved(GetOfflineEnabledEquipmentEvent event) {
        // Removes this exact event instance from the sticky store, in case it was posted as
        // sticky.
        EventBus.getDefault().removeStickyEvent(event);

        view.hideProgress();
        offlineSelecting = true;
        // Only the view switches to the offline list; equipmentList stays as it is so
        // stopOfflineSelection can show it again.
        view.setDataItems(event.equipmentList);
        view.beginOfflineMultiSelectMode();
    }

    // endregion

    // region Utilities

    private void updateSearchSuggestions() {
        // Each suggestion gets a Group:, Type: or Name: prefix, which handleSearch reads back to
        // decide which filter argument receives the text.
        List<String> suggestList = new ArrayList<>();
        if (searchSuggest == null) {
            view.updateSearchSuggestions(suggestList);
            return;
        }

        for(String group : searchSuggest.groups) {
            suggestList.add("Group: " + group);
        }

        for(String type : searchSuggest.types) {
            suggestList.add("Type: " + type);
        }

        for(String name : searchSuggest.names) {
            suggestList.add("Name: " + name);
        }

        view.updateSearchSuggestions(suggestList);
    }

    private void handleSearch(String query, int pageNumber) {
        if (pageNumber == 0) {
            // A new search from page 0 marks the data as not yet loaded, the same way refresh
            // does.
            lastRefresh = -1;
        }
        currentSearchQuery = query;

        // Example: "Type: Pump" sends "Pump" as the second filter argument. Text with none of the
        // three prefixes goes to the fourth, free-text argument.
        if (query.startsWith("Group: ")) {
            service.getEquipmentList(query.replace("Group: ", ""), null, null, null, LIMIT_PER_PAGE, pageNumber);
        } else if (query.startsWith("Type: ")) {
            service.getEquipmentList(null, query.replace("Type: ", ""), null, null, LIMIT_PER_PAGE, pageNumber);
        } else if (query.startsWith("Name: ")) {
            service.getEquipmentList(null, null, query.replace("Name: ", ""), null, LIMIT_PER_PAGE, pageNumber);
        } else {
            service.getEquipmentList(null, null, null, query, LIMIT_PER_PAGE, pageNumber);
        }
    }

    private boolean shouldRefreshData(long lastRefresh) {
        if (lastRefresh < 0) {
            return false;
        }
        // Returns true once more than 10 minutes (600000 ms) have passed since lastRefresh; a
        // negative value means never loaded, so the result is false.
        long millis = TimeUnit.MINUTES.toMillis(REFRESH_DURATION_LIMIT);
        return System.currentTimeMillis() - lastRefresh > millis;
    }

    // endregion
}
