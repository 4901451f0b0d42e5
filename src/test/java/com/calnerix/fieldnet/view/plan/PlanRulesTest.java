/*
 * Checks the rules behind the plan screens without opening them. Views and the app service are
 * dynamic proxies that record every call and keep the areas passed to setDataItems. A sectional
 * presenter is fed three areas directly. The tests trace area ends, area removal, range rounding,
 * the step-rate clamp and the filtering of the add-step dialog's position field.
 */
package com.calnerix.fieldnet.view.plan;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.domain.SectionPlansDomain;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.event.GetSectionalPlansEvent;
import com.calnerix.fieldnet.data.model.plan.PlanLimited;
import com.calnerix.fieldnet.data.model.plan.SectionArea;
import com.calnerix.fieldnet.data.model.plan.SectionDirections;
import com.calnerix.fieldnet.data.model.plan.TaggedSectionArea;
import com.calnerix.fieldnet.data.service.SectionPlansService;
import com.calnerix.fieldnet.view.custom.plan.AddStepDialogView;
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailPresenterKt;
import com.calnerix.fieldnet.view.plan.detail.sectional.ISectionalPlansDetailView;
import com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailPresenter;
import com.calnerix.fieldnet.view.plan.detail.sectional.range.ISectionalEditRangeSelectView;
import com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The area and step rules the plan screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlanRulesTest {

    /**
     * The areas the presenter last gave the view, taken from setDataItems.
     */
    private List<TaggedSectionArea> shown;
    /**
     * Each proxied call as its name and arguments, for example "setRangePosition[40.0, 50.0]".
     */
    private final List<String> calls = new ArrayList<>();
    private SectionalPlansDetailPresenter sectional;

    @SuppressWarnings("unchecked")
    private <T> T quiet(Class<T> type) {
        // The handler returns null for every method. That suits void or object results, but a
        // method returning a primitive would throw NullPointerException on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // The fourth argument of setDataItems is the list of tagged areas.
            if (method.getName().equals("setDataItems")) shown = (List<TaggedSectionArea>) args[3];
            calls.add(method.getName() + Arrays.toString(args));
            return null;
        });
    }

    private static SectionArea area(double start, double end) {
        // The area from start to end; the other arguments are held the same for every area.
        return new SectionArea(start, end, 1.0, true, false, false, false, false, false);
    }

    @Before
    public void setUp() {
        // The view and AppService are both proxies, so the presenter's output lands in shown and
        // calls.
        sectional = new SectionalPlansDetailPresenter(quiet(ISectionalPlansDetailView.class), new SectionPlansService(new SectionPlansDomain(quiet(AppService.class))));
        sectional.start(1001, new PlanLimited(null, "Edges"), new Dashboard());
        // Passes the loaded plan in as an event: areas 0-90, 90-180 and 180-360.
        sectional.onGetSectionalPlans(new GetSectionalPlansEvent(new SectionDirections(List.of(area(0, 90), area(90, 180), area(180, 360)), List.of())));
    }

    private List<String> areas() {
        List<String> out = new ArrayList<>();
        // Formats each area as, for example, "AREA 1 0.0-120.0".
        for (TaggedSectionArea a : shown) out.add(a.getName() + " " + a.getArea().getStartPosition() + "-" + a.getArea().getEndPosition());
        return out;
    }

    @Test
    public void aNewEndMovesTheNextStartAndPushesAnAreaItOvertakes() {
        // Moving area 1's end to 120 moves area 2's start to 120. Moving it to 200 overtakes area
        // 2's end of 180, so area 2 becomes 200-200 and area 3 starts at 200.
        sectional.setStartEnd(0, 120, 0);
        assertEquals(List.of("AREA 1 0.0-120.0", "AREA 2 120.0-180.0", "AREA 3 180.0-360.0"), areas());
        sectional.setStartEnd(0, 200, 0);
        assertEquals(List.of("AREA 1 0.0-200.0", "AREA 2 200.0-200.0", "AREA 3 200.0-360.0"), areas());
    }

    @Test
    public void aDeletedAreaLeavesNoGap() {
        // Removing area 0 leaves the first area covering 0-180; then removing index 1 leaves one
        // area covering 0-360.
        sectional.removeArea(0);
        assertEquals(List.of("AREA 1 0.0-180.0", "AREA 2 180.0-360.0"), areas());
        sectional.removeArea(1);
        assertEquals(List.of("AREA 1 0.0-360.0"), areas());
    }

    @Test
    public void aRangeIsRoundedToItsIncrementAndNeverCollapsesToOneAngle() {
        SectionalEditRangeSelectPresenter range = new SectionalEditRangeSelectPresenter(quiet(ISectionalEditRangeSelectView.class));
        // Drops the calls made while building the presenter so only the range presenter's calls
        // are compared.
        calls.clear();
        // With an increment of 0.1, 10.04 shows as 10.0° and 20.06 as 20.1°.
        range.start(10.04, 20.06, 0.1, new Dashboard());
        // Equal ends record no call; only 40 to 50 is passed on as setRangePosition, and done
        // sends 10.0 and 20.1.
        range.validatePosition(40f, 40f);
        range.validatePosition(40f, 50f);
        range.onDoneClick();
        assertEquals(List.of("bindStartEndText[10.0°, 20.1°]", "setRangePosition[40.0, 50.0]", "sendResult[10.0, 20.1]"), calls);
    }

    @Test
    public void aStepRateIsClampedTo1To100Percent() {
        // Exact comparisons: 0.001 rises to 0.01, 1.5 drops to 1.0, and 0.42 is unchanged.
        assertEquals(0.01, AdvancedPlanDetailPresenterKt.adjustRateForMinMax(0.001), 0);
        assertEquals(1.0, AdvancedPlanDetailPresenterKt.adjustRateForMinMax(1.5), 0);
        assertEquals(0.42, AdvancedPlanDetailPresenterKt.adjustRateForMinMax(0.42), 0);
    }

    /** What the insert-position field of the add-step dialog keeps when a plan has the given steps and the user types. */
    private static String typed(int steps, String text) {
        // A real dialog view built on the Robolectric application, so its input filter runs on
        // setText.
        AddStepDialogView dialog = new AddStepDialogView(RuntimeEnvironment.getApplication());
        dialog.setup(true, steps, () -> kotlin.Unit.INSTANCE);
        EditText position = dialog.findViewById(R.id.et_insert_step);
        position.setText(text);
        return position.getText().toString();
    }

    @Test
    public void theInsertPositionStaysWithinTheStepsWithoutLeadingZeros() {
        // With 4 steps, "7" is kept as 4, "03" as 3 and an empty field as 0; with 12 steps, "21"
        // is kept as 11.
        assertEquals("4", typed(4, "7"));
        assertEquals("3", typed(4, "03"));
        assertEquals("0", typed(4, ""));
        assertEquals("11", typed(12, "21"));
    }
}
