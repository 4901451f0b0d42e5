/*
 * A map fragment that draws irrigation equipment on a map and reports clicks, the selection count
 * and camera bounds to a MapListener. setup asks for the map asynchronously. Until onMapReady sets
 * map, setEquipment, addEquipment and setMarkers only store their data, and onMapReady then draws
 * whatever was stored. Pivots, laterals and VRI controllers become polygons kept in
 * drawnEquipment, while pumps, M2 Series units and hose reels become markers kept in
 * customMarkers. Below zoom ZOOM_SWITCH, plain location markers replace the custom markers. Every
 * time the camera settles, the view swaps between these sets and saves the position and zoom to
 * mapInfoPreferences.
 */
package com.calnerix.fieldnet.view.custom.irrigation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.calnerix.fieldnet.FieldNetApplication;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.MapInfoPreferences;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.utils.HosereelHandler;
import com.calnerix.fieldnet.utils.IEquipmentHandler;
import com.calnerix.fieldnet.utils.LateralHandler;
import com.calnerix.fieldnet.utils.M2SeriesHandler;
import com.calnerix.fieldnet.utils.PivotHandler;
import com.calnerix.fieldnet.utils.PumpHandler;
import com.calnerix.fieldnet.utils.VRIPivotHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentMapView extends MapFragment {

    private List<Equipment> equipmentList = new ArrayList<>();
    /**
     * Each entry is [longitude, latitude], so index 1 is read as the latitude.
     */
    private List<double[]> longLats = new ArrayList<>();
    private MapInfoPreferences mapInfoPreferences;

    /**
     * Keyed by equipment id, with one handler per id whose polygon is tagged with its Equipment.
     */
    private final Map<Integer, IEquipmentHandler> drawnEquipment = new HashMap<>();
    private final Map<Integer, Marker> customMarkers = new HashMap<>();
    /**
     * Filled only in multiselect mode, in the order the items were tapped.
     */
    public final List<IEquipmentHandler> selectedPivots = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    /**
     * A camera zoom below this value counts as zoomed out.
     */
    private static final int ZOOM_SWITCH = 12;

    private MapListener mapListener;
    private boolean multiselect = false;
    public GoogleMap map;

    /**
     * Must be called before the map is ready, because onMapReady reads both the listener and the
     * preferences.
     */
    public void setup(MapListener listener, MapInfoPreferences mapInfoPreferences) {
        mapListener = listener;
        this.mapInfoPreferences = mapInfoPreferences;
        getMapAsync(this::onMapReady);
    }

    public void setEquipment(List<Equipment> pivots) {
        equipmentList.clear();
        equipmentList.addAll(pivots);
        // Only ids in the current list are redrawn; graphics for ids no longer listed stay until
        // clearEquipment, refresh or clearAll.
        if (map != null) {
            drawEquipment();
            if (markers.isEmpty()) drawCustomMarkers();
        }
    }

    public void addEquipment(Equipment equipment) {
        equipmentList.add(equipment);
        if (map != null) {
            drawEquipment();
            if (markers.isEmpty()) drawCustomMarkers();
        }
    }

    /**
     * For each id, removes either its polygon or its marker, checking polygons first, and then the
     * first list entry with that id.
     */
    public void clearEquipment(int ... equipmentIds) {
        for (int equipmentId : equipmentIds) {
            if (drawnEquipment.containsKey(equipmentId)) {
                drawnEquipment.get(equipmentId).clearGraphic();
                if (selectedPivots.remove(drawnEquipment.get(equipmentId))) {
                    mapListener.setNumberSelected(selectedPivots.size());
                }
                drawnEquipment.remove(equipmentId);
            } else if (customMarkers.containsKey(equipmentId)) {
                customMarkers.get(equipmentId).remove();
                customMarkers.remove(equipmentId);
            }

            int indexToRemove = -1;
            for (int i = 0; i < equipmentList.size(); i++) {
                if (equipmentList.get(i).id == equipmentId) {
                    indexToRemove = i;
                    break;
                }
            }

            if (indexToRemove >= 0) {
                equipmentList.remove(indexToRemove);
            }
        }

        // Runs the camera-settled logic, which returns at once if the map is not ready.
        onCameraFinishedMoving(false);
    }

    public void setMarkers(List<double[]> longLats) {
        this.longLats.clear();
        this.longLats.addAll(longLats);

        // Location markers already shown are replaced at once. Otherwise draws here only below
        // zoom 10, and between 10 and ZOOM_SWITCH location markers appear on the next camera idle.
        if (map != null && !markers.isEmpty()) {
            clearMarkers();
            drawMarkers();
        } else if (map != null && map.getCameraPosition().zoom < 10.0f) {
            drawMarkers();
        }
    }

    public void moveToCurrentLocation() {
        LocationManager locationManager = (LocationManager) FieldNetApplication.get().getSystemService(Context.LOCATION_SERVICE);
        // Tries the last GPS fix first, then the network fix. If neither exists, it shows a toast
        // and leaves the camera where it is.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                Toast.makeText(FieldNetApplication.get(), getString(R.string.unable_to_get_location_from_device),
                        Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Only the center moves; the zoom stays the same.
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /**
     * Setting the current value does nothing. Turning multiselect off deselects every handler and
     * empties the selection.
     */
    public void setMultiselect(boolean value) {
        if (multiselect == value) {
            return;
        }

        multiselect = value;
        if (!multiselect) {
            for (IEquipmentHandler p : selectedPivots) {
                p.setSelected(false);
            }
            selectedPivots.clear();
        }
    }

    public List<Integer> getSelectedEquipment() {
        List<Integer> selected = new ArrayList<>();
        for (IEquipmentHandler equipment : selectedPivots) {
            selected.add(equipment.getEquipment().id);
        }
        return selected;
    }

    /**
     * Keeps equipmentList and longLats, so a later draw call can restore them.
     */
    public void clearAll() {
        if (map == null) return;
        map.clear();
        markers.clear();
        customMarkers.clear();
        drawnEquipment.clear();
    }

    /**
     * Polygons are not redrawn here. The listener receives forced set to true, and location
     * markers come back if the map is zoomed out.
     */
    public void refresh() {
        if (map != null) {
            map.clear();
            markers.clear();
            drawnEquipment.clear();
            onCameraFinishedMoving(true);
        }
    }

    private void drawEquipment() {
        for (Equipment equipment : equipmentList) {
            if (drawnEquipment.containsKey(equipment.id)) {
                drawnEquipment.get(equipment.id).clearGraphic();
                drawnEquipment.remove(equipment.id);
            }
            IEquipmentHandler handler;
            // A pivot uses the VRI handler only when its dashboard has both coordinates. Hose
            // reels never get a polygon.
            if ("Pivot".equals(equipment.equipmentType) && !"HOSEREEL".equalsIgnoreCase(equipment.deviceType) ) {

                // Verify controller type
                if(equipment.vriControllerDashboard != null && canDrawVRI(equipment)) {
                    handler = new VRIPivotHandler(equipment, map, getActivity());
                }
                else
                {
                    handler = new PivotHandler(equipment, map, getActivity());
                }
            } else if ("Lateral".equals(equipment.equipmentType) && !"HOSEREEL".equalsIgnoreCase(equipment.deviceType)) {
                handler = new LateralHandler(equipment, map, getActivity());
            } else if (("Precision VRI Controller".equals(equipment.equipmentType)) && equipment.vriControllerDashboard != null && canDrawVRI(equipment) && !"HOSEREEL".equalsIgnoreCase(equipment.deviceType)) {
                handler = new VRIPivotHandler(equipment, map, getActivity());
            } else {
                // Other types are skipped here; pumps, M2 Series units and hose reels are drawn as
                // markers in drawCustomMarkers.
                continue;
            }

            Polygon graphic = handler.drawGraphic();
            // The tag lets onPolygonClicked recover the equipment.
            graphic.setTag(equipment);
            drawnEquipment.put(equipment.id, handler);
        }
    }

    /**
     * True only when the dashboard graphic has both a latitude and a longitude.
     */
    private Boolean canDrawVRI(Equipment equipment) {

        return (equipment.vriControllerDashboard.graphic.latitude != null && equipment.vriControllerDashboard.graphic.longitude != null);
    }

    private void drawCustomMarkers() {
        for (Equipment e : equipmentList) {
            if (customMarkers.containsKey(e.id)) {
                customMarkers.get(e.id).remove();
                customMarkers.remove(e.id);
            }

            // Types are compared without regard to case here, but drawEquipment compares them with
            // case.
            if ("Watertronics Pump Station".equalsIgnoreCase(e.equipmentType) ||
                    "Advanced Pumpstation".equalsIgnoreCase(e.equipmentType)) {
                PumpHandler pump = new PumpHandler(e, map, getActivity());
                Marker pumpMarker = pump.drawCustomMarker();
                pumpMarker.setTag(e);
                customMarkers.put(e.id, pumpMarker);
            }

            if("M2 Series".equalsIgnoreCase(e.equipmentType)) {
                M2SeriesHandler m2Series = new M2SeriesHandler(e, map, getActivity());
                Marker m2SeriesMarker = m2Series.drawCustomMarker();
                m2SeriesMarker.setTag(e);
                customMarkers.put(e.id, m2SeriesMarker);
            }

            if("HOSEREEL".equalsIgnoreCase(e.deviceType)) {
                HosereelHandler hosereel = new HosereelHandler(e, map, getActivity());
                Marker m2SeriesMarker = hosereel.drawCustomMarker();
                m2SeriesMarker.setTag(e);
                customMarkers.put(e.id, m2SeriesMarker);
            }
        }
    }

    private void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        UiSettings settings = map.getUiSettings();
        // Rotation gestures are turned off so the map keeps its orientation.
        settings.setRotateGesturesEnabled(false);

        map.setMapType(mapInfoPreferences.mapTypePref.get());
        map.setOnCameraIdleListener(() -> onCameraFinishedMoving(false));
        map.setOnMapClickListener(latLng -> mapListener.onMapClicked());
        map.setOnPolygonClickListener(this::onPolygonClicked);
        map.setOnMarkerClickListener(marker -> {
            onMarkerClicked(marker);
            // Returning true consumes the click, so the map skips its default info window and
            // camera move.
            return true;
        });

        if (mapInfoPreferences.getLatLng() != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    mapInfoPreferences.getLatLng(), mapInfoPreferences.zoomLevelPref.get()));
        }

        if (!equipmentList.isEmpty()) {
            drawEquipment();
            drawCustomMarkers();
        }

        // Draws the stored location markers whatever the saved zoom is.
        if (!longLats.isEmpty()) drawMarkers();
    }

    private void onPolygonClicked(Polygon polygon) {
        Equipment equipment = (Equipment) polygon.getTag();

        if (multiselect) {
            IEquipmentHandler selectedPivot = drawnEquipment.get(equipment.id);
            // The selection list follows the old state before the toggle. An unselected pivot is
            // added and then marked selected, and the new count is reported.
            if (selectedPivot.getSelected()) {
                selectedPivots.remove(selectedPivot);
            } else {
                selectedPivots.add(selectedPivot);
            }
            selectedPivot.setSelected(!selectedPivot.getSelected());
            mapListener.setNumberSelected(selectedPivots.size());

        } else {
            mapListener.onEquipmentClicked(equipment);
        }
    }

    private void onMarkerClicked(Marker marker) {
        // Location markers from drawMarkers have no tag, so clicks on them are ignored.
        if (marker.getTag() == null) {
            return;
        }

        Equipment e = (Equipment) marker.getTag();
        // In multiselect mode, tapping a marker does nothing.
        if (!multiselect) mapListener.onEquipmentClicked(e);
    }

    private void onCameraFinishedMoving(boolean forced) {
        if (map == null || map.getCameraPosition() == null) return;


        // For example, zoom 11.5 is below 12, so the view pauses equipment refresh and shows
        // location markers.
        boolean pauseEquipmentRefresh = map.getCameraPosition().zoom < ZOOM_SWITCH;

        // Swaps only on a change of state: a zoomed-out map with no location markers draws them
        // and drops the custom markers, and a zoomed-in map that still has location markers
        // restores the custom markers and removes the location markers.
        if (pauseEquipmentRefresh && markers.isEmpty()) {
            drawMarkers();
        } else if (!pauseEquipmentRefresh && !markers.isEmpty()) {
            drawCustomMarkers();
            clearMarkers();
        }

        // The listener is told on every idle, even when nothing was swapped, and then the camera
        // is saved for the next onMapReady.
        mapListener.onBoundsChanged(map.getProjection().getVisibleRegion().latLngBounds, pauseEquipmentRefresh, forced);
        mapInfoPreferences.setLatLng(map.getCameraPosition().target);
        mapInfoPreferences.zoomLevelPref.set(map.getCameraPosition().zoom);
    }

    private void drawMarkers() {
        for (double[] longLat : longLats) {
            // The entry is read as [longitude, latitude].
            markers.add(map.addMarker(new MarkerOptions().position(new LatLng(longLat[1], longLat[0]))));
        }
        // Custom markers are removed whenever location markers are drawn, so the two sets are
        // never shown together.
        for (Map.Entry<Integer, Marker> entry : customMarkers.entrySet()) {
            Marker marker = entry.getValue();
            marker.remove();
        }
        customMarkers.clear();
    }

    private void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    private CameraUpdate getCameraUpdate(List<double[]> longLats) {
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        // For example, a screen 1080 pixels wide gives a padding of 108.
        int padding = (int) (width * 0.10);

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (double[] longLat : longLats) {
            LatLng latLng = new LatLng(longLat[1], longLat[0]);
            builder.include(latLng);
        }
        // Building the bounds throws if longLats is empty.
        LatLngBounds latLngBounds = builder.build();
        return CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, padding);
    }

    public interface MapListener {
        void onMapClicked();
        void onEquipmentClicked(Equipment equipment);
        /**
         * The second argument receives true when the zoom is below ZOOM_SWITCH.
         */
        void onBoundsChanged(LatLngBounds latLngBounds, boolean forceOneMarkerRefresh, boolean forced);
        void setNumberSelected(int numberSelected);
    }
}
