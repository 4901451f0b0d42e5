/*
 * Screen listing equipment in a paged RecyclerView, with EquipmentListPresenter holding the logic.
 * onCreate wires the adapter, scroll listener, pull-to-refresh, search view and toolbar to the
 * presenter and then calls start; data comes back through the IEquipmentListView methods such as
 * setDataItems and appendDataItems. A tap either toggles a row's selection while multi-select is
 * on or opens a detail screen chosen by equipmentType with request code 102, and that screen's
 * result replaces the row. Two action modes, one opened from the multi-select menu item and one
 * for offline transfer, share multiSelectEnabled, stopSelectedView and the bottom navigation, and
 * each restores them when it ends.
 */
package com.calnerix.fieldnet.view.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calnerix.fieldnet.Henson;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.utils.PaginatedScrollListener;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.custom.StopSelectedView;
import com.calnerix.fieldnet.view.navigation.BottomNavActivity;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.calnerix.fieldnet.view.transfer.OfflineTransferActivity;
import com.calnerix.fieldnet.view.watch.pivot.AddEquipmentActivity;
import com.allelor.module_commons.models.LogoutEvent;
import com.allelor.module_commons.utils.DisplayUtils;
import com.allelor.searchview.MMExpandableSearchView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class EquipmentListActivity extends BottomNavActivity implements IEquipmentListView, MMExpandableSearchView.ISearchListener, MMExpandableSearchView.OnBackListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.custom_stop_selected)
    StopSelectedView stopSelectedView;
    @BindView(R.id.rv_equipment)
    RecyclerView recyclerView;
    @Inject
    EquipmentListPresenter presenter;
    @BindView(R.id.expandableSearchView)
    MMExpandableSearchView mmSearchView;
    @BindView(R.id.tv_empty_state)
    TextView tvEmptyState;

    EquipmentListAdapter adapter;
    private PaginatedScrollListener scrollListener;

    private ActionMode actionMode;
    /**
     * True while either action mode is open; onItemClick uses it to choose between toggling
     * selection and opening a detail screen.
     */
    private boolean multiSelectEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.i("onCreate");
        // The lines below read the bound views and the injected presenter, so they come after the
        // superclass setup.
        super.onCreate(savedInstanceState);

        // The scroll listener and the adapter both report to the same presenter, so paging and
        // item clicks reach one place.
        scrollListener = new PaginatedScrollListener(presenter);
        adapter = new EquipmentListAdapter(presenter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);

        // The spinner is turned off again in setDataItems or through setRefreshing(false).
        refreshLayout.setOnRefreshListener(() -> presenter.refresh());


        setupToolbar();

        mmSearchView.setup(this);
        mmSearchView.setOnBackListener(this);
        stopSelectedView.setup(view -> presenter.onSelectionMade());

        // Called last so the adapter and listeners are in place before any data arrives.
        presenter.start();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_equipmentlist;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 102 is the request code every detail screen is opened with in onItemClick. A returned
        // Equipment replaces the row with the same id, and other results or cancels leave the list
        // alone.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Equipment equipment = Parcels.unwrap(data.getParcelableExtra("updated_equipment"));
            adapter.updateItem(equipment);
        }
    }

    @Override
    public void onBackPressed() {
        // An open search is closed first and cleared with a null text and state -1, as in onBack;
        // only with search hidden does back leave the screen.
        if (mmSearchView.isShowing()) {
            mmSearchView.hideSearch();
            presenter.searchSelected(null, -1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setDataItems(List<Equipment> dataItems) {
        adapter.setItems(dataItems);
        // A fresh list starts with no selected rows, even if the Equipment objects came in marked
        // as selected.
        adapter.clearSelected();
        refreshLayout.setRefreshing(false);
        // The empty message shows only for an empty result while searching: 0 items with search
        // open shows it, while 0 items with search hidden hides it.
        if (dataItems.size() == 0 && mmSearchView.isShowing()) {
            tvEmptyState.setVisibility(View.VISIBLE);
        } else {
            tvEmptyState.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendDataItems(List<Equipment> dataItems) {
        // Adds a further page after the rows already shown and keeps their selection flags.
        adapter.appendItems(dataItems);
    }

    @Override
    public void onItemClick(Equipment equipment, int pos, String equipmentName) {
        // The selection flag is read before adapter.setItemSelected flips it: an unselected row
        // with a count of 2 is added to the presenter, the count becomes 3, and then the row is
        // marked selected.
        if (multiSelectEnabled) {
            if(!equipment.isSelected()) {
                presenter.addSelected(equipment.id);
                stopSelectedView.setSelectedCount(stopSelectedView.getSelectedCount() + 1);
            } else {
                presenter.removeSelected(equipment.id);
                stopSelectedView.setSelectedCount(stopSelectedView.getSelectedCount() - 1);
            }
            adapter.setItemSelected(equipment);
        } else if ("Pivot".equalsIgnoreCase(equipment.equipmentType) ||
                "Lateral".equalsIgnoreCase(equipment.equipmentType) ||
                "Precision VRI Controller".equalsIgnoreCase(equipment.equipmentType)) {
            // Types are compared ignoring case, and a type matching no branch makes the tap do
            // nothing. Irrigation screens get the equipmentName passed by the caller, while the
            // pump and M2 Series screens below use equipment.name.
            Intent intent = Henson.with(this)
                    .gotoIrrigationActivity()
                    .equipmentId(equipment.id)
                    .equipment(equipment)
                    .equipmentName(equipmentName)
                    .equipmentType(equipment.equipmentType)
                    .deviceType(equipment.deviceType)
                    .build();

            startActivityForResult(intent, 102);

        } else if ("Advanced Pumpstation".equalsIgnoreCase(equipment.equipmentType) ||
                "Watertronics Pump Station".equalsIgnoreCase(equipment.equipmentType)) {
            Intent intent = Henson.with(this)
                    .gotoPumpActivity()
                    .equipment(equipment)
                    .equipmentId(equipment.id)
                    .equipmentName(equipment.name)
                    .build();

            startActivityForResult(intent, 102);
        } else if ("M2 Series".equalsIgnoreCase(equipment.equipmentType)) {
            Intent intent = Henson.with(this)
                    .gotoM2SeriesActivity()
                    .equipment(equipment)
                    .equipmentId(equipment.id)
                    .equipmentName(equipment.name)
                    .build();

            startActivityForResult(intent, 102);

        }
    }

    @Override
    public void showSuccess(String msg) {
        // Shown with the app context from the superclass rather than this activity.
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Object getModule() {
        // Each call builds a new module holding this activity.
        return new EquipmentListModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void updateText(String newText) {
        // Any empty-state message from the previous result is hidden as soon as the query changes.
        tvEmptyState.setVisibility(View.GONE);
        presenter.updateSearch(newText);
    }

    @Override
    public void search(String searchText, int state) {
        presenter.searchSelected(searchText, state);
    }

    @Override
    public void onBack() {
        mmSearchView.hideSearch();
        // Same reset as the back key when search is open: hide the search view and clear the
        // search with null and -1.
        presenter.searchSelected(null, -1);
    }

    @Override
    public void updateSearchSuggestions(List<String> suggestionsList) {
        mmSearchView.setExpandableList(suggestionsList);
    }

    @Override
    public void stopMultipleSuccess(boolean didPass) {
        // Finishing the action mode runs its callback's onDestroyActionMode, which clears
        // selection and brings back the bottom bar; on failure the mode stays open and the
        // selection is kept.
        if(didPass) {
            actionMode.finish();
        } else {
            Toast.makeText(this, getString(R.string.error_stopping_equipment), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showNotificationBadge(boolean showNotificationBadge, boolean wasSync) {
        if(showNotificationBadge) {
            bottomNav.setNotificationAnimationDuration(0L);
            bottomNav.setNotification(" ", 3);
        } else {
            bottomNav.setNotification("", 3);
        }
    }

    @Override
    public void beginOfflineMultiSelectMode() {
        // Same screen switch as the multi-select menu item, but with the offline-transfer
        // callback, which also tells the presenter when selection stops.
        multiSelectEnabled = true;
        bottomNav.setVisibility(View.GONE);
        stopSelectedView.setVisibility(View.VISIBLE);
        actionMode = startSupportActionMode(new OfflineTransferActionModeCallback());
    }

    @Override
    public void navigateToOfflineTransfer(List<Integer> selected) {
        // The UI is reset here, and finishing the mode then runs the open callback's
        // onDestroyActionMode, before the transfer screen is started with the selected ids.
        refreshLayout.setEnabled(true);
        adapter.clearSelected();
        bottomNav.setVisibility(View.VISIBLE);
        stopSelectedView.setVisibility(View.GONE);
        stopSelectedView.setSelectedCount(0);
        actionMode.finish();
        startActivity(OfflineTransferActivity.Companion.newInstance(this, selected));
    }

    /**
     * Action mode for picking equipment for offline transfer. Pull-to-refresh is turned off while
     * it is open because a reload through setDataItems would clear every row's selection flag.
     */
    private class OfflineTransferActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            stopSelectedView.setText(getString(R.string.go_to_transfer));
            mode.setTitle(getString(R.string.select_offline_equipment));
            refreshLayout.setEnabled(false);
            // Each new mode starts with the presenter's selection empty.
            presenter.clearSelected();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Besides restoring the list screen, this tells the presenter that offline selection
            // has ended, which ToolbarActionModeCallback does not do.
            multiSelectEnabled = false;
            refreshLayout.setEnabled(true);
            adapter.clearSelected();
            bottomNav.setVisibility(View.VISIBLE);
            stopSelectedView.setVisibility(View.GONE);
            stopSelectedView.setSelectedCount(0);
            presenter.stopOfflineSelection();
        }
    }

    /**
     * Action mode opened from the multi-select menu item. It relabels the button, turns off
     * pull-to-refresh for the same reason as the offline mode, and empties the presenter's
     * selection.
     */
    private class ToolbarActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.setTitle(getString(R.string.multiple_select));
            stopSelectedView.setText(getString(R.string.stop_selected));
            refreshLayout.setEnabled(false);
            presenter.clearSelected();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Leaves the presenter's selection set as it is; the next mode clears it in
            // onCreateActionMode.
            multiSelectEnabled = false;
            refreshLayout.setEnabled(true);
            adapter.clearSelected();
            bottomNav.setVisibility(View.VISIBLE);
            stopSelectedView.setVisibility(View.GONE);
            stopSelectedView.setSelectedCount(0);
        }
    }



    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.equipment));
        toolbar.inflateMenu(R.menu.menu_equipment_list);
        // Multi-select is switched on here directly, while offline transfer is started through the
        // presenter. Every click returns true, including ids no case matches.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_search:
                    mmSearchView.showSearch(DisplayUtils.getScreenWidthInPixels(this) - (int) DisplayUtils.convertDpToPixel(56));
                    break;
                case R.id.action_logout:
                    onLogout(new LogoutEvent());
                    break;
                case R.id.action_multi_select:
                    multiSelectEnabled = true;
                    bottomNav.setVisibility(View.GONE);
                    stopSelectedView.setVisibility(View.VISIBLE);
                    actionMode = startSupportActionMode(new ToolbarActionModeCallback());
                    break;
                case R.id.action_offline_transfer:
                    presenter.startOfflineMultiSelect();
                    break;
                case R.id.action_profile:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
                case R.id.action_add_equipment:
                    startActivity(new Intent(this, AddEquipmentActivity.class));
                    break;
            }
            return true;
        });
    }

    @Override
    public int getBottomNavItemPosition() {
        // This screen sits at the first bottom navigation position.
        return 0;
    }
}
