package com.calnerix.fieldnet.view.endgun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.MachineDrawer;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.modules.ApiModule;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import standin.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EndGunsTest {

    /**
     * Set only by the powered-off test; tearDown stops it when not null.
     */
    private ApiStandIn poweredOff;

    @Before
    public void setUp() {
        StandInServer.reset();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        if (poweredOff != null) poweredOff.stop();
    }

    private static String area(RecyclerView rv, int position) {
        return ((TextView) MachineDrawer.row(rv, position).findViewById(R.id.tv_area_start_end)).getText().toString();
    }

    private static CompoundButton endGunSwitch(RecyclerView rv, int position) {
        return MachineDrawer.row(rv, position).findViewById(R.id.sw_endgun_control);
    }

    @Test
    public void editsAnAreaInTheTableThenTurnsTheEndGunOffDeletesTheAreaAndApplies() {
        Activity list = MachineDrawer.open("South Pivot", R.id.action_end_guns);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Row 1 holds the area that is edited and then deleted below.
        App.until("the end guns", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Start: 300°, End: 350°", area(rv, 1));

        MachineDrawer.row(rv, 1).findViewById(R.id.tv_edit_area).performClick();
        Activity table = App.next(list);
        assertEquals("350°", ((TextView) table.findViewById(R.id.tv_end_degree)).getText().toString());
        table.findViewById(R.id.tv_end_degree).performClick();
        MachineDrawer.answer("355");
        assertEquals("355°", ((TextView) table.findViewById(R.id.tv_end_degree)).getText().toString());
        Toolbar bar = table.findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.action_save, 0);
        // The save is done once the first toolbar menu item is hidden.
        App.until("the saved table", () -> !bar.getMenu().getItem(0).isVisible());
        table.onBackPressed();
        // The table's result is passed back by hand, since Robolectric does not deliver it when
        // the table finishes; the list then reloads with the new end degree.
        shadowOf(list).receiveResult(table.getIntent(), shadowOf(table).getResultCode(), shadowOf(table).getResultIntent());
        App.until("the reloaded end guns", () -> area(rv, 1).equals("Start: 300°, End: 355°"));

        endGunSwitch(rv, 0).performClick();
        MachineDrawer.row(rv, 1).findViewById(R.id.delete_area_container).performClick();
        // Deleting the area blanks it to dashes at once, before any apply.
        assertEquals("Start: --, End: --", area(rv, 1));
        assertEquals(View.VISIBLE, list.findViewById(R.id.apply_changes_view).getVisibility());
        list.findViewById(R.id.apply_save_container).performClick();
        EquipmentPollView poll = list.findViewById(R.id.poll_view);
        // Waiting for sending first ties the success awaited next to this apply.
        MachineDrawer.until("sending", () -> "sending".equals(MachineDrawer.status(poll).getState()));
        MachineDrawer.until("the applied end guns", () -> "success".equals(MachineDrawer.status(poll).getState()));
        // With its area deleted the list keeps one row, and gun 0 stays off.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(endGunSwitch(rv, 0).isChecked());
    }

    @Test
    public void aPoweredOffMachineStoresTheEndGunsWithoutSending() throws IOException {
        StandInServer.stop();
        JsonObject seed = new JsonParser().parse(Files.readString(Paths.get("stubs/api/seed.json"))).getAsJsonObject();
        for (JsonElement d : seed.getAsJsonArray("devices")) {
            // Only the device with id 1002 is marked powered_off, in the parsed copy; the seed
            // file on disk is not written.
            if (d.getAsJsonObject().get("id").getAsInt() == 1002) d.getAsJsonObject().addProperty("rtu_status", "powered_off");
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        poweredOff = ApiStandIn.start(0, file);
        System.setProperty(ApiModule.API_URL_SETTING, poweredOff.baseUrl());

        Activity list = MachineDrawer.open("South Pivot", R.id.action_end_guns);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        App.until("the end guns", () -> rv.getAdapter().getItemCount() == 2);
        EquipmentPollView poll = list.findViewById(R.id.poll_view);
        endGunSwitch(rv, 0).performClick();
        // initialEndgunData is the presenter's loaded copy; its replacement by another object
        // marks the stored change.
        Object before = ReflectionHelpers.getField(ReflectionHelpers.getField(list, "presenter"), "initialEndgunData");
        list.findViewById(R.id.apply_save_container).performClick();
        App.until("the stored end guns",
                () -> ReflectionHelpers.getField(ReflectionHelpers.getField(list, "presenter"), "initialEndgunData") != before);
        // The powered-off machine's poll does not show sending after the store.
        assertNotEquals("sending", MachineDrawer.status(poll).getState());
        // The swipe-to-refresh listener is read from the layout's mListener field and called
        // directly, as a pull-down would call it.
        ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(
                list.findViewById(R.id.refresh_layout), "mListener").onRefresh();
        // Gun 0 stays off after the reload, so the stored change came back from the server.
        MachineDrawer.until("the reloaded end guns", () -> !endGunSwitch(rv, 0).isChecked());
    }
}
