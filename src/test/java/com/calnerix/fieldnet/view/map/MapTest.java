/*
 * Drives the map tab: the nine machine markers, the card that a marker tap or map click shows, the
 * screens that card starts, and a map type kept between visits. map reaches the GoogleMap through
 * the EquipmentMapView fragment. marker finds a marker by the name of the Equipment held as its
 * tag, so lookups go by machine name rather than marker order.
 */
package com.calnerix.fieldnet.view.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.view.custom.irrigation.EquipmentMapView;
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationActivity;
import com.calnerix.fieldnet.view.equipment.pump.PumpActivity;
import com.calnerix.fieldnet.view.navigation.Tabs;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    private static GoogleMap map(Activity screen) {
        // The fragment is looked up through the framework FragmentManager, so the EquipmentMapView
        // must be registered there under R.id.map.
        return ((EquipmentMapView) screen.getFragmentManager().findFragmentById(R.id.map)).map;
    }

    private static Marker marker(GoogleMap map, String name) {
        // Markers without a tag are skipped; the first whose Equipment name matches is returned.
        for (Marker m : map.getMarkers()) if (m.getTag() != null && name.equals(((Equipment) m.getTag()).name)) return m;
        throw new AssertionError(name + " has no marker");
    }

    @Test
    public void markersThenTheMachinesInViewAndATapOpensTheCardThenTheDashboard() {
        // from the list once both its answers are in: a late one would reach the map and add its pump and hose reel markers
        Activity screen = Tabs.open(App.equipmentList("demouser", "DEMO_PASSWORD"), Tabs.MAP);
        GoogleMap map = map(screen);
        // Waits for exactly nine markers, one per machine.
        App.until("a marker for each machine", () -> map.getMarkers().size() == 9);
        View card = screen.findViewById(R.id.equipment_item);
        // Tapping the first marker at the starting camera leaves the card hidden.
        map.clickMarker(map.getMarkers().get(0));
        assertEquals(View.GONE, card.getVisibility());

        // Zooming to level 12 on this point brings machines into view, drawn as at least four
        // polygons.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.93, -98.355), 12));
        App.until("the machines in view", () -> map.getPolygons().size() >= 4);
        // With machines in view, a marker tap fills the card with that machine, and a tap on the
        // card starts PumpActivity for the pump station.
        map.clickMarker(marker(map, "River Pump Station"));
        assertEquals("River Pump Station", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.performClick();
        Intent pump = shadowOf(screen).getNextStartedActivity();
        assertEquals(PumpActivity.class.getName(), pump.getComponent().getClassName());

        // A click at this point, not on a marker, shows South Pivot in the card; the card then
        // starts IrrigationActivity with equipmentId 1002.
        map.clickAt(new LatLng(40.9185, -98.3402));
        assertEquals("South Pivot", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.performClick();
        Intent pivot = shadowOf(screen).getNextStartedActivity();
        assertEquals(IrrigationActivity.class.getName(), pivot.getComponent().getClassName());
        assertEquals(1002, pivot.getIntExtra("equipmentId", 0));
    }

    @Test
    public void theMapTypeChosenIsKeptForTheNextVisit() {
        Activity screen = Tabs.open(App.signIn("demouser", "DEMO_PASSWORD"), Tabs.MAP);
        // Satellite is the type before any choice is made.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(screen).getMapType());
        screen.findViewById(R.id.fab_expand).performClick();
        screen.findViewById(R.id.fab_layers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The looper idle above lets the layers dialog show and lay out its list; item 1 switches
        // the map to hybrid.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map(screen).getMapType());

        // Going to Equipment and back builds a new map screen, which must open already in hybrid.
        Activity again = Tabs.open(Tabs.open(screen, Tabs.EQUIPMENT), Tabs.MAP);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map(again).getMapType());
    }
}
