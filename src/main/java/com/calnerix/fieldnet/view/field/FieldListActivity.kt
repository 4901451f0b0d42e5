/*
 * Shows a paginated, pull-to-refresh list of equipment with search on a bottom-nav screen, driven
 * by the injected FieldListPresenter. onCreate wires the recycler, refresh layout, toolbar and
 * search view, then starts the presenter; the view callbacks setDataItems, appendDataItems and
 * setRefreshing update the list. Search text flows from the search view into updateSearch and
 * searchSelected, and closing the search always reports null with position -1. Clicking an item
 * opens the field dashboard, or the weather screen from the weather action.
 */
package com.calnerix.fieldnet.view.field

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.utils.PaginatedScrollListener
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.navigation.BottomNavActivity
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import com.allelor.module_commons.utils.DisplayUtils
import com.allelor.searchview.MMExpandableSearchView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_fieldlist.*

class FieldListActivity : BottomNavActivity(), IFieldListView, MMExpandableSearchView.ISearchListener,
    MMExpandableSearchView.OnBackListener {

    // Both are set by the members-injection adapter; presenter must already be set when onCreate
    // builds the scroll listener and refresh handler.
    @Inject internal lateinit var presenter: FieldListPresenter
    @Inject internal lateinit var adapter: FieldListAdapter
    private lateinit var scrollListener: PaginatedScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        scrollListener = PaginatedScrollListener(presenter)

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recycler_view.adapter = adapter
        recycler_view.addOnScrollListener(scrollListener)
        refresh_layout.setOnRefreshListener({ presenter.refresh() })

        setupToolbar()

        search_view.setup(this)
        search_view.setOnBackListener(this)
        // The presenter is started last, once the list, refresh layout and search view are wired.
        presenter.start()
    }

    override fun onBackPressed() {
        // An open search consumes back: it closes, and the presenter is told the selection is
        // cleared with null and -1, the same as onBack.
        if (search_view.isShowing) {
            search_view.hideSearch()
            presenter.searchSelected(null, -1)
        } else {
            super.onBackPressed()
        }
    }

    override fun setDataItems(dataItems: List<Equipment>) {
        // An empty list shows the empty-state text; any rows hide it.
        if (dataItems.isEmpty()) {
            tv_empty_state.visibility = View.VISIBLE
        }
        else {
            tv_empty_state.visibility = View.GONE
        }
        adapter.setItems(dataItems)
    }

    override fun appendDataItems(dataItems: List<Equipment>) {
        adapter.appendItems(dataItems)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        refresh_layout.isRefreshing = isRefreshing
    }

    override fun onItemClick(equipment: Equipment, position: Int) {
        // Equipment whose field has no subscription ignores the click.
        if (equipment.field.hasSubscription) {
            startActivity(Henson.with(this).gotoFieldDashboardActivity()
                .fieldId(equipment.id)
                .fieldName(equipment.name)
                .build())
        }
    }

    override fun updateText(text: String?) {
        // Typing hides the empty state; a null text throws at the !! assertion.
        tv_empty_state.visibility = View.GONE
        presenter.updateSearch(text!!)
    }

    override fun search(text: String?, position: Int) {
        presenter.searchSelected(text!!, position)
    }

    override fun updateSearchSuggestions(items: List<String>) {
        search_view.setExpandableList(items)
    }

    override fun onBack() {
        search_view.hideSearch()
        presenter.searchSelected(null, -1)
    }

    override fun getPresenter(): IBasePresenter = presenter

    override fun getContentViewId() = R.layout.activity_fieldlist

    override fun getModule() = FieldListModule(this)

    override fun getBottomNavItemPosition() = 1

    private fun setupToolbar() {
        toolbar.title = getString(R.string.fields)
        // The navigation icon routes through onBackPressed, so it also closes an open search
        // first.
        toolbar.setNavigationOnClickListener({ onBackPressed() })
        toolbar.inflateMenu(R.menu.menu_field_list)

        toolbar.setOnMenuItemClickListener({
            when (it.itemId) {
                R.id.action_logout  -> onLogout(LogoutEvent())
                R.id.action_profile -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                }
                R.id.action_search  -> {
                    // The search view fills the screen minus a 56dp strip; for example, if 56dp
                    // converts to 168px on a 1920px-tall screen, the search gets 1752px.
                    val searchHeight = DisplayUtils.getScreenHeightInPixels(this) - DisplayUtils.convertDpToPixel(56F).toInt()
                    search_view.showSearch(searchHeight)
                }
            }
            // Returning true treats every menu click as handled, including ids not listed.
            true
        })
    }

    override fun onViewWeatherClick(equipment: Equipment) {
        startActivity(Henson.with(this)
            .gotoWeatherActivity()
            .equipmentId(equipment.id)
            .equipmentName(equipment.name)
            .build())
    }

    override fun showNotificationBadge(showBadge: Boolean, showAnimation: Boolean) {
        // A true showBadge shows the badge without animation; false clears it.
        if (showBadge) {
            bottomNav.setNotificationAnimationDuration(0L) //prevent animation
            bottomNav.setNotification(" ", 3)
        } else {
            bottomNav.setNotification("", 3)
        }
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

}
