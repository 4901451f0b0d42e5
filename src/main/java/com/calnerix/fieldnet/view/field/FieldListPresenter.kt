/*
 * Drives the paginated field list screen. start and refresh request the first page from
 * FieldService, and getNextPage requests later ones. Results arrive as sticky GetFieldListEvent
 * posts, and onFieldListEvent either replaces or extends the view's list depending on
 * nextPageNumber. A non-empty currentSearchQuery routes every page request through handleSearch,
 * so paging continues within the search. Suggestions follow the same route: updateSearch asks the
 * service, and onSearchSuggestions stores the result as prefixed strings that handleSearch later
 * recognises.
 */
package com.calnerix.fieldnet.view.field

import android.text.TextUtils

import com.calnerix.fieldnet.data.SearchSuggest
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.data.model.event.GetFieldListEvent
import com.calnerix.fieldnet.data.model.event.PushReceivedEvent
import com.calnerix.fieldnet.data.model.event.SearchSuggestEvent
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.modules.names.HasNotification
import com.calnerix.fieldnet.utils.IPaginatedPresenter
import com.calnerix.fieldnet.utils.PaginatedPresenter
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.allelor.module_commons.prefs.BooleanPreference

import icepick.State

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Singleton
class FieldListPresenter @Inject constructor(private val view: IFieldListView,
                                                    private val service: FieldService,
                                                    @HasNotification private val hasNotification: BooleanPreference
) : PaginatedPresenter(), IPaginatedPresenter {
    companion object {
        /**
         * Page size. A response shorter than this marks the final page.
         */
        private var LIMIT_PER_PAGE = 25
    }

    /**
     * Holds the last search string, including any "Group: " or "Name: " prefix. A null or empty
     * value means the unfiltered list.
     */
    @State
    @JvmField
    var currentSearchQuery: String? = null

    /**
     * A null value means no load has started; start uses this to decide between fetching data and
     * re-showing the kept list.
     */
    @State(ParcelerBundler::class)
    @JvmField
    var fieldList :  MutableList<Equipment>? = null
    @State(ParcelerBundler::class)
    @JvmField
    var searchSuggest: SearchSuggest? = null
    @State
    @JvmField
    var isRefreshing = false

    /**
     * On the first call (fieldList is null) it resets paging, shows progress and fetches page 0,
     * either as a search or as the plain list. On later calls, for example after state restore, it
     * shows the kept list without making a request.
     */
    internal fun start() {
        if (fieldList == null) {
            fieldList = ArrayList()
            nextPageNumber = 0
            view.showProgress()
            if (!TextUtils.isEmpty(currentSearchQuery)) {
                handleSearch(currentSearchQuery!!)
            } else {
                service.getFieldList(LIMIT_PER_PAGE, nextPageNumber)
            }
        } else {
            // The view receives a copy rather than fieldList itself.
            view.setDataItems(createItemList(fieldList))
        }
    }

    /**
     * Restarts from page 0 and clears onFinalPage. It does not show progress itself;
     * searchSelected shows it before calling here.
     */
    internal fun refresh() {
        fieldList = ArrayList()
        nextPageNumber = 0
        onFinalPage = false
        if (!TextUtils.isEmpty(currentSearchQuery)) {
            handleSearch(currentSearchQuery!!)
        } else {
            service.getFieldList(LIMIT_PER_PAGE, nextPageNumber)
        }
    }

    override fun onResume() {
        super.onResume()

        view.showNotificationBadge(hasNotification.get(), false)
    }

    override fun retry() {
        view.showProgress()
    }

    /**
     * Empty text clears the suggestions at once. Otherwise the result arrives later in
     * onSearchSuggestions.
     */
    internal fun updateSearch(searchString: String) {
        if (TextUtils.isEmpty(searchString)) {
            view.updateSearchSuggestions(ArrayList<String>())
            return
        }

        service.getSearchSuggest(searchString)
    }

    /**
     * An empty selection while a query is active clears the search and reloads the full list. An
     * empty selection with no active query does nothing. Any other value restarts paging at 0 and
     * runs the search.
     */
    internal fun searchSelected(searchString: String?, pos: Int) {
        if (TextUtils.isEmpty(searchString) && !TextUtils.isEmpty(currentSearchQuery)) {
            currentSearchQuery = null
            view.showProgress()
            refresh()
            return
        }
        if (TextUtils.isEmpty(searchString)) {
            return
        }
        nextPageNumber = 0
        onFinalPage = false
        handleSearch(searchString!!)
    }

    /**
     * Does nothing once the last page has arrived or while isRefreshing is set. isLoading stays
     * true until onFieldListEvent clears it.
     */
    override fun getNextPage() {
        if (onFinalPage || isRefreshing) {
            return
        }

        isLoading = true

        if (!TextUtils.isEmpty(currentSearchQuery)) {
            handleSearch(currentSearchQuery!!)
        } else {
            service.getFieldList(LIMIT_PER_PAGE, nextPageNumber)
        }
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    fun onItemClick(equipment: Equipment, pos: Int) {
        view.onItemClick(equipment, pos)
    }

    fun onViewWeatherClick(equipment: Equipment) {
        view.onViewWeatherClick(equipment)
    }

    /**
     * Because the subscription is sticky, a result posted before registration is still delivered.
     * The event is removed straight away so it is not delivered again.
     */
    @Subscribe(sticky = true)
    fun onFieldListEvent(event: GetFieldListEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()
        view.setRefreshing(false)
        isRefreshing = false

        // On an error result, only the reset of isLoading below takes effect; the list and paging
        // state stay unchanged.
        if (!isError(event, view, false)) {

            // Page 0 replaces the list with the event's list. Later pages are appended to both the
            // view and fieldList.
            if (nextPageNumber == 0) {
                this.fieldList  = event.fieldList
                view.setDataItems(this.fieldList !!)
            } else {
                view.appendDataItems(event.fieldList)
                this.fieldList!!.addAll(event.fieldList)
            }

            // With 25 items per page, a full page of 25 leaves paging open, so one more request
            // may return 0 items before onFinalPage is set.
            if (event.fieldList.size < LIMIT_PER_PAGE) {
                onFinalPage = true
            }

            // The page counter advances only on success, so a failed page is requested again with
            // the same number.
            nextPageNumber++
        }

        isLoading = false
    }


    @Subscribe
    fun onSearchSuggestions(event: SearchSuggestEvent) {
        // A failed lookup keeps the previous suggestions.
        if (!event.isSuccess) {
            return
        }

        searchSuggest = event.searchSuggest

        updateSearchSuggestions()
    }

    /**
     * Refreshes the badge with animation, unlike the unanimated refresh in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushReceived(event: PushReceivedEvent) {
        view.showNotificationBadge(hasNotification.get(), true)
    }

    /**
     * Returns a new list. A null input throws NullPointerException.
     */
    private fun createItemList(fields: List<Equipment>?): List<Equipment> {
        val items = ArrayList<Equipment>()

        if (fields == null) {
            throw NullPointerException()
        }

        items.addAll(fields)

        return items
    }

    /**
     * Groups come first with a "Group: " prefix, then names with a "Name: " prefix. For example,
     * group A and name B give ["Group: A", "Name: B"]. handleSearch parses these prefixes.
     */
    private fun updateSearchSuggestions() {
        val suggests = ArrayList<String>()

        if (searchSuggest == null) {
            view.updateSearchSuggestions(suggests)
            return
        }

        for (group in searchSuggest!!.groups) {
            suggests.add("Group: $group")
        }

        for (name in searchSuggest!!.names) {
            suggests.add("Name: $name")
        }

        view.updateSearchSuggestions(suggests)
    }

    /**
     * Stores the string as currentSearchQuery, then chooses the filter. "Group: North" searches
     * group "North", "Name: Pump" searches name "Pump", and any other string is passed as the
     * third, free-text argument. replace removes every occurrence of the prefix text, not only the
     * leading one.
     */
    private fun handleSearch(searchString: String) {
        currentSearchQuery = searchString
        if (searchString.startsWith("Group: ")) {
            service.getFieldList(searchString.replace("Group: ", ""), null, null, LIMIT_PER_PAGE, nextPageNumber)
        } else if (searchString.startsWith("Name: ")) {
            service.getFieldList(null, searchString.replace("Name: ", ""), null, LIMIT_PER_PAGE, nextPageNumber)
        } else {
            service.getFieldList(null, null, searchString, LIMIT_PER_PAGE, nextPageNumber)
        }
    }
}
