/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: UnitOfMeasure objects {uom_id,uom,value,precision}. The store keeps SI numbers; blocks are
 * shown in the user's profile units (1 imperial, 2 metric) and read back from whatever unit they carry.
 */
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Units {
    private Units() {}

    /** The store keeps temperatures in °C, and weather entries are sent so; machine, M2, expansion and field dashboard temperatures are sent in kelvin. */
    static final double KELVIN = 273.15;

    /** value shown = SI * factor + offset. */
    record U(int id, String sym, double factor, double offset, int precision) {}

    private static final Map<String, U[]> FAMILIES = new HashMap<>();
    private static final Map<String, String> FIELD_FAMILY = new HashMap<>();

    static {
        fam("length", new U(3, "ft", 3.28084, 0, 0), new U(1, "m", 1, 0, 1));
        fam("depth", new U(5, "in", 39.3701, 0, 2), new U(6, "mm", 1000, 0, 1));
        fam("pressure", new U(10, "psi", 1 / 6894.757, 0, 1), new U(11, "bar", 1e-5, 0, 2));
        fam("temperature", new U(20, "°F", 1.8, 32, 0), new U(21, "°C", 1, 0, 1));
        fam("flow", new U(30, "gpm", 15850.32, 0, 0), new U(31, "L/s", 1000, 0, 1));
        fam("area", new U(40, "ac", 1 / 4046.856, 0, 1), new U(41, "ha", 1e-4, 0, 2));
        fam("voltage", new U(50, "V", 1, 0, 0), new U(50, "V", 1, 0, 0));
        fam("speed", new U(60, "ft/h", 11811.02, 0, 0), new U(61, "m/h", 3600, 0, 1));
        fam("volume", new U(70, "gal", 264.172, 0, 0), new U(71, "m³", 1, 0, 1));
        for (String f : new String[]{"system_length", "geofence_min", "geofence_max", "map_system_length",
                "position_change_reporting_threshold", "water_level"}) FIELD_FAMILY.put(f, "length");
        for (String f : new String[]{"rate_conversion_factor", "min_irrigation", "max_irrigation", "rain_buffer",
                "adjusted_rain", "virtual_rain", "max_depth", "application_depth", "application_depth100"}) FIELD_FAMILY.put(f, "depth");
        for (String f : new String[]{"low_pressure_warning", "low_pressure_shutdown", "reading_pressure"}) FIELD_FAMILY.put(f, "pressure");
        for (String f : new String[]{"rate_deviation_temperature", "low_temperature_restart", "low_temperature_shutdown"}) FIELD_FAMILY.put(f, "temperature");
        for (String f : new String[]{"benchmark_flow", "flowrate_for_reporting", "max_flowrate", "min_flowrate",
                "current_demand", "remaining_capacity"}) FIELD_FAMILY.put(f, "flow");
        for (String f : new String[]{"low_voltage_restart", "low_voltage_shutdown", "high_voltage_restart",
                "high_voltage_shutdown"}) FIELD_FAMILY.put(f, "voltage");
        FIELD_FAMILY.put("irrigation_area", "area");
        FIELD_FAMILY.put("max_speed", "speed");
    }

    private static void fam(String name, U imperial, U metric) { FAMILIES.put(name, new U[]{imperial, metric}); }

    static U unit(String family, int sys) { return FAMILIES.get(family)[sys == 2 ? 1 : 0]; }

    /** A UnitOfMeasure object for an SI value in the given measurement system. */
    static JsonObject uom(String family, Double si, int sys) {
        U u = unit(family, sys);
        Double v = si == null ? null : J.round(si * u.factor() + u.offset(), u.precision() + 2);
        return J.o("uom_id", u.id(), "uom", u.sym(), "value", v, "precision", u.precision());
    }

    /** SI value of a UnitOfMeasure object (or of a bare number, taken as SI). */
    static Double si(JsonElement e, String family) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsDouble();
        JsonObject o = e.getAsJsonObject();
        Double v = J.dn(o, "value");
        if (v == null) return null;
        String sym = J.s(o, "uom");
        int id = J.i(o, "uom_id", -1);
        for (U u : FAMILIES.get(family)) if (u.sym().equals(sym) || u.id() == id) return (v - u.offset()) / u.factor();
        return v;
    }

    /** Copy of a stored block with every known UoM field shown in the user's units. */
    static JsonObject out(JsonObject block, int sys) {
        JsonObject r = block.deepCopy();
        for (String k : block.keySet()) {
            String fam = FIELD_FAMILY.get(k);
            if (fam == null) continue;
            JsonElement e = block.get(k);
            if (e.isJsonNull() || e.isJsonPrimitive()) r.add(k, uom(fam, e.isJsonNull() ? null : e.getAsDouble(), sys));
        }
        return r;
    }

    /** Copy of a client body with every known UoM field turned back into an SI number. */
    static JsonObject in(JsonObject body) {
        JsonObject r = body.deepCopy();
        for (String k : body.keySet()) {
            String fam = FIELD_FAMILY.get(k);
            if (fam == null || !body.get(k).isJsonObject()) continue;
            Double v = si(body.get(k), fam);
            r.add(k, v == null ? JsonNull.INSTANCE : J.v(v));
        }
        return r;
    }
}
