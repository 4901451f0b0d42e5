package com.calnerix.fieldnet.view.equipment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.modules.ApiModule;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The list's pages of 25 and its search filters, for the grower (three seed machines and 23 added through the API). */
@RunWith(RobolectricTestRunner.class)
public class EquipmentListPagingTest {

    private Activity list;
    private RecyclerView rv;

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    /**
     * Posts JSON and returns the response body; a token, when given, goes in the Authorization
     * header after "linc ". An error status makes getInputStream throw IOException, which fails
     * setUp.
     */
    private static String post(String url, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "linc " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Before
    public void setUp() throws IOException {
        // Paths such as "token" are appended straight to this base URL, so it must end with a
        // slash.
        String api = System.getProperty(ApiModule.API_URL_SETTING);
        String token = new JsonParser().parse(post(api + "token", null, "{\"username\":\"grower\",\"password\":\"grower123\"}"))
                .getAsJsonObject().get("id").getAsString();
        // %02d names the devices Paged 01 to Paged 23.
        for (int i = 1; i <= 23; i++) post(api + "account-device", token, String.format("{\"name\":\"Paged %02d\",\"rtu_id\":21,\"device_id\":5}", i));
        list = App.equipmentList("grower", "grower123");
        rv = list.findViewById(R.id.rv_equipment);
    }

    private List<String> names() {
        // Idling first lets pending adapter updates land before dataItems is read by reflection.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (Equipment e : ReflectionHelpers.<List<Equipment>>getField(rv.getAdapter(), "dataItems")) names.add(e.name);
        return names;
    }

    @Test
    public void scrollingToTheEndOfAPageLoadsTheNextUntilAShortPage() {
        // 26 machines make a full first page of 25 and a second page holding one.
        assertEquals(25, rv.getAdapter().getItemCount());
        rv.scrollToPosition(24);
        App.until("the second page", () -> rv.getAdapter().getItemCount() > 25);
        // Paged 23 is the lone item on the second page.
        assertEquals("Paged 23", names().get(25));
        assertEquals(26, names().size());
        rv.scrollToPosition(0);
        rv.scrollToPosition(25);
        // Scrolling back and to row 25 again, then idling a second, must not load a third page
        // after the short second page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(26, names().size());
    }

    @Test
    public void returningToTheListRefreshesTheLoadedPagesOnly() {
        Object presenter = ReflectionHelpers.getField(list, "presenter");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // Pausing and resuming starts a timed refresh; once it ends, scrolling to row 24 must
        // still move nextPageNumber to 2 and add only the one second-page item.
        App.until("the refresh", () -> !ReflectionHelpers.<Boolean>getField(presenter, "isTimedRefresh"));
        rv.scrollToPosition(24);
        App.until("the second page", () -> ReflectionHelpers.<Integer>getField(presenter, "nextPageNumber") == 2);
        assertEquals(26, names().size());
        assertEquals("Paged 23", names().get(25));
    }

    private void searchFor(String typed, String pick) {
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText search = list.findViewById(R.id.et_mm_search);
        search.setText(typed);
        // Idling 300 ms gives the typed text time to produce suggestions before they are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView suggestions = list.findViewById(R.id.mm_recycler_view);
        App.until("suggestions", () -> suggestions.getAdapter().getItemCount() > 0);
        for (View item : EquipmentListTest.children(suggestions)) {
            if (pick.equals(((TextView) item.findViewById(R.id.mm_tv_item_label)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        // Fails the test when no suggestion has the wanted label.
        throw new AssertionError("no suggestion " + pick);
    }

    @Test
    public void aGroupOrANameSuggestionFiltersTheList() {
        // The group suggestion lists all three Hillside machines, including Creek Pivot, whose
        // name lacks "hill"; the name suggestion then narrows the list to one.
        searchFor("hill", "Group: Hillside");
        App.until("the group", () -> names().equals(List.of("Creek Pivot", "Hill Pivot", "Hillside Pump Station")));
        searchFor("hill", "Name: Hill Pivot");
        App.until("the name", () -> names().equals(List.of("Hill Pivot")));
    }
}
