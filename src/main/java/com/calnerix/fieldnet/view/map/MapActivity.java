/*
 * Map screen: an EquipmentMapView fragment draws equipment, and user actions (stop, search,
 * current location, device settings) are forwarded to the injected MapPresenter. The activity also
 * implements IMapView, and MapModule binds this instance as that view. State shared across methods
 * includes the equipment card's visibility, which hides or restores the floating buttons, the
 * expand button's activated flag, the multi-select action mode held in toolbarMode, and the
 * restartMapActivity flag. Detail screens are started with request code 102, and onActivityResult
 * redraws the returned equipment and reopens its card. onCreate must run first, because nearly
 * every method dereferences mapView, which it assigns.
 */
package com.calnerix.fieldnet.view.map;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnerix.fieldnet.Henson;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.MapInfoPreferences;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.modules.names.MapType;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.custom.StopSelectedView;
import com.calnerix.fieldnet.view.custom.irrigation.EquipmentListItem;
import com.calnerix.fieldnet.view.custom.irrigation.EquipmentMapView;
import com.calnerix.fieldnet.view.navigation.BottomNavActivity;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.utils.DisplayUtils;
import com.allelor.searchview.MMExpandableSearchView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MapActivity extends BottomNavActivity implements IMapView, MMExpandableSearchView.ISearchListener, MMExpandableSearchView.OnBackListener {

    @Inject MapPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.equipment_item) EquipmentListItem equipmentItem;
    @BindView(R.id.fab_current) FloatingActionButton fabCurrent;
    @BindView(R.id.fab_layers) FloatingActionButton fabLayers;
    @BindView(R.id.fab_expand) FloatingActionButton fabExpand;
    @BindView(R.id.custom_stop_selected) StopSelectedView stopSelectedView;
    @BindView(R.id.search_view) MMExpandableSearchView mmSearchView;

    @Inject @MapType IntPreference mapType;
    @Inject MapInfoPreferences mapInfoPreferences;

    /**
     * Assigned in onCreate from the activity_map layout; the other methods assume it is non-null.
     */
    private EquipmentMapView mapView;
    /**
     * Null until the first multi-select session starts; ToolbarActionModeCallback stores the mode
     * here so stopMultipleSuccess can end it.
     */
    private ActionMode toolbarMode;
    /**
     * Set only by showDetailScreen when it launches a detail activity; until then
     * restartMapActivity() does nothing.
     */
    private boolean restartMapActivity = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sendPageHit("Map");
        // Looked up through the platform fragment manager, so the map fragment must be declared in
        // the layout for later calls to succeed.
        mapView = (EquipmentMapView) getFragmentManager().findFragmentById(R.id.map);
        setupToolbar();
        presenter.start();
        // Lifecycle calls are forwarded to the fragment by hand, and onResume is called once here
        // at creation.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.setup(presenter, mapInfoPreferences);

        // fab_current is not wired here; its click reaches onCurrentLocationClicked through the
        // view binding.
        fabExpand.setOnClickListener(v -> expandFabClicked(v));
        fabLayers.setOnClickListener(v -> layerFabClicked(v));
        fabExpand.setBackgroundTintList(getResources().getColorStateList(R.color.fab_color));

        // Click handling is turned off before the stop request and turned back on only by
        // stopMultipleSuccess, so a second tap cannot send another stop while one is pending.
        stopSelectedView.setup(v -> {
            stopSelectedView.setListenForClicks(false);
            presenter.stopEquipment(mapView.getSelectedEquipment());
        });

        this.mmSearchView.setup(this);
        this.mmSearchView.setOnBackListener(this);

        // Raises the buttons above the map and their other siblings in drawing order.
        fabExpand.bringToFront();
        fabCurrent.bringToFront();
        fabLayers.bringToFront();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 102 is the request code used by every branch of showDetailScreen.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Equipment equipment = Parcels.unwrap(data.getParcelableExtra("updated_equipment"));
            if (equipment != null) {
                //Clear any previous instance
                mapView.clearEquipment(equipment.id);
                // The equipment is re-added and its card reopened, so both the map and the card
                // show the edited equipment.
                mapView.addEquipment(equipment);
                showEquipmentCard(equipment);
            }
        }
    }

    @Override
    protected final Object getModule() {
        // MapModule binds this activity as IMapView for the injection graph.
        return new MapModule(this);
    }

    @Override protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getBottomNavItemPosition() {
        return 2;
    }

    @Override
    public void onBackPressed() {
        // Back closes the search first, then the equipment card, and only then falls back to the
        // default; hiding the search also passes null and -1 to the presenter, the same as onBack.
        if(this.mmSearchView.isShowing()) {
            this.mmSearchView.hideSearch();
            this.presenter.searchSelected(null, -1);
        } else if(equipmentItem.getVisibility() == View.VISIBLE) {
            hideEquipmentCard();
        } else {
            super.onBackPressed();
        }
    }

    @Override public final void success(String message) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setEquipmentToDraw(List<Equipment> equipmentList) {
        mapView.setEquipment(equipmentList);
    }

    @Override
    public void setMarkers(List<double[]> locations) {
        mapView.setMarkers(locations);
    }

    @Override
    public void clearAll() {
        mapView.clearAll();
    }

    @Override
    public void showEquipmentCard(Equipment equipment) {
        equipmentItem.setVisibility(View.VISIBLE);
        // The card's position is fixed at 0, and tapping it opens the detail screen for its
        // equipment type.
        equipmentItem.setup((item, position, id) -> {
            showDetailScreen(item);
        }, equipment, 0);
        // The buttons stay hidden while the card is visible; hideEquipmentCard restores them
        // collapsed through resetFab.
        hideFab();
    }

    @Override
    public void hideEquipmentCard() {
        equipmentItem.setVisibility(View.GONE);
        resetFab();
    }

    @Override
    public void moveToCurrentLocation() {
        mapView.moveToCurrentLocation();
    }

    @Override
    public void setStopViewNumber(int selected) {
        stopSelectedView.setSelectedCount(selected);
    }

    @Override
    public void stopMultipleSuccess(boolean success) {
        // On success the count is zeroed and the action mode ended, which runs
        // onDestroyActionMode; clicks are re-enabled either way, so a failed stop can be retried.
        if(success) {
            stopSelectedView.setSelectedCount(0);
            if(toolbarMode != null) {
                toolbarMode.finish();
            }
        }
        stopSelectedView.setListenForClicks(true);
    }

    @Override
    public void showNotificationBadge(boolean show, boolean animated) {
        // A single-space text shows the badge on bottom navigation item 3 and an empty text
        // removes it; when animated is false the animation duration is set to 0 first.
        if (show) {
            if (!animated) {
                bottomNav.setNotificationAnimationDuration(0);
            }
            bottomNav.setNotification(" ", 3);
        } else {
            bottomNav.setNotification("", 3);
        }
    }

    @Override
    public void toDeviceSettings() {
        // Opens the system settings page for this app's own package, where permissions can be
        // granted.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void restartMapActivity() {
        // Relaunches with the same intent only after a detail screen has been opened from this
        // activity.
        if(restartMapActivity) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    @OnClick(R.id.fab_current)
    public void onCurrentLocationClicked() {
        // Three cases. If permission is granted, the map moves. If no rationale is needed, which
        // includes the first time asking, the permission is requested. Otherwise a dialog offers
        // device settings through the presenter.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mapView.moveToCurrentLocation();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_CODE);
        } else {
            showLocationDialog();
        }
    }

    /**
     * Matched in onRequestPermissionsResult to tell this location request apart from other
     * requests.
     */
    private final int PERMISSIONS_REQUEST_CODE = 205;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because the request asks for a single permission.
        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mapView.moveToCurrentLocation();
        }
    }

    @Override
    public void updateText(String newText) {
        // Each keystroke goes to the presenter; suggestions come back through
        // updateSearchSuggestions.
        this.presenter.updateSearch(newText);
    }

    @Override
    public void search(String newText, int position) {
        // Passes the chosen text and its list position; null with -1 means nothing is selected, as
        // in onBack and onBackPressed.
        this.presenter.searchSelected(newText, position);
    }

    @Override
    public void onBack() {
        this.mmSearchView.hideSearch();
        this.presenter.searchSelected(null, -1);
    }

    @Override
    public void updateSearchSuggestions(List<String> items) {
        this.mmSearchView.setExpandableList(items);
    }

    private void showDetailScreen(Equipment equipment) {
        String type = equipment.equipmentType;
        // Types are matched case-insensitively, so "pivot" opens the irrigation screen; a type
        // matching no branch opens nothing and leaves restartMapActivity unchanged.
        if("Pivot".equalsIgnoreCase(type)
                || "Lateral".equalsIgnoreCase(type)) {
            // The flag is set before launching, so a later restartMapActivity() call will relaunch
            // this activity.
            restartMapActivity = true;
            startActivityForResult(Henson.with(this)
                    .gotoIrrigationActivity()
                    .equipmentId(equipment.id.intValue())
                    .equipment(equipment)
                    .equipmentName(equipment.name)
                    .equipmentType(type)
                    .build(), 102);
        } else if("Advanced Pumpstation".equalsIgnoreCase(type)
                || "Watertronics Pump Station".equalsIgnoreCase(type)) {
            restartMapActivity = true;
            startActivityForResult(Henson.with(this)
                    .gotoPumpActivity()
                    .equipment(equipment)
                    .equipmentId(equipment.id.intValue())
                    .equipmentName(equipment.name)
                    .build(), 102);
        } else if("M2 Series".equalsIgnoreCase(type)) {
            restartMapActivity = true;
            startActivityForResult(Henson.with(this)
                    .gotoM2SeriesActivity()
                    .equipment(equipment)
                    .equipmentId(equipment.id.intValue())
                    .equipmentName(equipment.name)
                    .build(), 102);
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("Map");
        toolbar.inflateMenu(R.menu.menu_map);
        // Returns true for every item, including ids that no case handles.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_logout:
                    onLogout(new LogoutEvent());
                    break;
                case R.id.action_profile:
                    startActivity(new Intent(MapActivity.this, SettingsActivity.class));
                    break;
                case R.id.action_multi_select:
                    // Each step here is undone in ToolbarActionModeCallback.onDestroyActionMode
                    // when the action mode ends.
                    bottomNav.setVisibility(View.GONE);
                    hideEquipmentCard();
                    stopSelectedView.setVisibility(View.VISIBLE);
                    mapView.setMultiselect(true);
                    startSupportActionMode(new ToolbarActionModeCallback());
                    break;
                case R.id.action_search:
                    // The search width is the screen width minus 56dp; for example, if 56dp
                    // converts to 168px on a 1080px screen, the width is 912px.
                    this.mmSearchView.showSearch(DisplayUtils.getScreenWidthInPixels(this) - (int) DisplayUtils.convertDpToPixel(56f));
                    break;
            }
            return true;
        });
    }

    private void expandFabClicked(View view) {
        // Visibility is read from the state before the toggle; a collapsed button (not activated)
        // shows both buttons, then becomes activated with the close icon.
        fabCurrent.setVisibility(fabExpand.isActivated() ? View.GONE : View.VISIBLE);
        fabLayers.setVisibility(fabExpand.isActivated() ? View.GONE : View.VISIBLE);

        fabExpand.setActivated(!fabExpand.isActivated());
        fabExpand.setImageDrawable(fabExpand.isActivated() ? ContextCompat.getDrawable(this, R.drawable.ic_close_white) : ContextCompat.getDrawable(this, R.drawable.ic_overflow));
    }

    private void layerFabClicked(View view) {
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.select_a_map_background_type))
                .items(getResources().getStringArray(R.array.map_background_types))
                .itemsCallback((dialog, view1, position, charSequence) -> {
                    // Satellite is the default, so a position outside 0 to 2 still yields a valid
                    // map type.
                    int mapTypeValue = GoogleMap.MAP_TYPE_SATELLITE;
                    switch (position) {
                        case 0:
                            mapTypeValue = GoogleMap.MAP_TYPE_SATELLITE;
                            break;
                        case 1:
                            mapTypeValue = GoogleMap.MAP_TYPE_HYBRID;
                            break;
                        case 2:
                            mapTypeValue = GoogleMap.MAP_TYPE_NORMAL;
                            break;
                    }
                    // The map may not exist yet, but the preference is saved regardless, so the
                    // choice still takes effect through the stored value.
                    if(mapView.map != null) {
                        mapView.map.setMapType(mapTypeValue);
                    }

                    mapInfoPreferences.mapTypePref.set(mapTypeValue);
                })
                .negativeText("Cancel")
                .build()
                .show();

    }

    private void resetFab() {
        fabCurrent.setVisibility(View.GONE);
        fabLayers.setVisibility(View.GONE);
        fabExpand.setVisibility(View.VISIBLE);

        fabExpand.setActivated(false);
        // Activated was just set to false, so this always picks the overflow icon.
        fabExpand.setImageDrawable(fabExpand.isActivated() ? ContextCompat.getDrawable(this, R.drawable.ic_close_white) : ContextCompat.getDrawable(this, R.drawable.ic_overflow));
    }

    private void hideFab() {
        fabCurrent.setVisibility(View.GONE);
        fabLayers.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the expand button's space in the layout.
        fabExpand.setVisibility(View.INVISIBLE);
    }

    private void showLocationDialog() {
        new MaterialDialog.Builder(MapActivity.this)
                .title(getString(R.string.use_my_location))
                .content(getString(R.string.use_current_location_info))
                .positiveText(getString(R.string.open_device_settings))
                .negativeText(getString(R.string.cancel))
                .onPositive((dialog1, which) ->  {
                    presenter.deviceSettingsSelected();
                })
                .show();
    }

    @Override public int getContentViewId() {
        return R.layout.activity_map;
    }

    /**
     * Ends multi-select: records the mode for stopMultipleSuccess, handles no action items, and on
     * destroy undoes what the multi-select menu case set up.
     */
    private class ToolbarActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            toolbarMode = mode;
            mode.setTitle(getString(R.string.multiple_select));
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
            mapView.setMultiselect(false);
            bottomNav.setVisibility(View.VISIBLE);
            stopSelectedView.setVisibility(View.GONE);
            // The count is reset here as well, so ending the mode by back or close leaves no stale
            // count.
            stopSelectedView.setSelectedCount(0);
        }
    }
}
