/*
 * Builds the Gson straight from a new ApiModule, with no object graph or Robolectric runner. It
 * checks that snake_case JSON reads into models, and which null fields each model writes or drops.
 */
package com.calnerix.fieldnet.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.UnitOfMeasure;
import com.calnerix.fieldnet.data.model.field.IrrigationSettings;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.google.gson.Gson;

import org.junit.Test;

/** The Gson that ApiModule gives Retrofit: snake_case names and the null rules of the utils/json adapters. */
public class ApiGsonTest {

    private final Gson gson = new ApiModule().provideGson();

    @Test
    public void readsSnakeCaseIntoModels() {
        // measurement_sys_id 2 is expected to read back as METRIC, and the nested account_role_id
        // lands in the Integer field.
        Profile profile = gson.fromJson("{\"first_name\":\"Ada\",\"measurement_sys_id\":2,"
                + "\"account\":{\"id\":7,\"account_role_id\":5}}", Profile.class);
        assertEquals("Ada", profile.firstName);
        assertEquals(Profile.Measurement.METRIC, profile.getMeasurement());
        assertEquals(Integer.valueOf(5), profile.account.accountRoleId);
    }

    @Test
    public void irrigationSettingsAndUnitsWriteTheirNulls_otherModelsDropThem() {
        IrrigationSettings settings = new IrrigationSettings();
        // Going by the expected JSON, the arguments fill uom_id, uom, value and precision in that
        // order, so (3, "in", null, 2) must write "value":null.
        settings.maxIrrigation = new UnitOfMeasure(3, "in", null, 2);
        settings.minIrrigation = new UnitOfMeasure(3, "in", 0.5, 2);
        String text = gson.toJson(settings);
        assertTrue(text, text.contains("\"max_irrigation\":{\"uom_id\":3,\"uom\":\"in\",\"value\":null,\"precision\":2}"));
        assertTrue(text, text.contains("\"min_irrigation\":{\"uom_id\":3,\"uom\":\"in\",\"value\":0.5,\"precision\":2}"));

        Profile profile = new Profile();
        profile.firstName = "Ada";
        // An unset lastName leaves the last_name key out entirely.
        assertFalse(gson.toJson(profile).contains("last_name"));
    }

    @Test
    public void vriDashboardDropsNullsAndItsMapButKeepsTheChemigationAndEffluentPlans() {
        VRIDashboard dashboard = new VRIDashboard();
        dashboard.normalPlan = "North";
        String text = gson.toJson(dashboard);
        assertTrue(text, text.contains("\"normal_plan\":\"North\""));
        // These two plans are written even when null, while other null fields such as current_plan
        // are dropped.
        assertTrue(text, text.contains("\"chemigation_plan\":null"));
        assertTrue(text, text.contains("\"effluent_plan\":null"));
        assertFalse(text, text.contains("current_plan"));
        // The quotes make the check match the key exactly rather than any name containing the
        // word.
        assertFalse(text, text.contains("\"graphic\""));
    }
}
