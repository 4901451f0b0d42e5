/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: the machine configuration blocks (options, barriers, pivot-settings, gps-config,
 * load-management, reporting-settings, endgun: GET / PUT stores / POST apply sends / poll; and
 * general-properties, pump-settings, expansion: GET / PUT), plus the offline configuration files.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Objects;
import java.util.Set;

final class Blocks {
    private Blocks() {}

    /** Blocks whose saved values reach the machine only through apply. */
    private static final Set<String> APPLY = Set.of("options", "barriers", "pivot-settings", "gps-config", "load-management",
            "reporting-settings", "endgun");
    static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    /** Defaults in SI units, derived from the machine's seed data. */
    private static JsonObject defaults(JsonObject d, String name) {
        double radius = J.d(d, "radius", 400), fct = J.d(d, "full_circle_time", 86400), rcf = J.d(d, "rate_conversion_factor", 0.0127);
        double flow = J.d(d, "design_flow", 0.05), press = J.d(d, "design_pressure", 250000);
        boolean s57 = Store.series500700(d);
        switch (name) {
            case "options":
                return J.o("pressure_sensor_type", "4", "pressure_sensor_warning", press * 0.6, "pressure_sensor_shutdown", press * 0.4,
                        "pressure_sensor_restart", press * 0.7, "pressure_sensor_pressure_up_limit", 120.0, "pressure_sensor_restart_delay", 60.0,
                        "pressure_switch_action", "1", "pressure_switch_target_pressure", press, "auxiliary_pressure_sensor_type", "4",
                        "auxiliary_pressure_sensor_warning", press * 0.6, "auxiliary_pressure_sensor_shutdown", press * 0.4,
                        "auxiliary_pressure_sensor_restart", press * 0.7, "auxiliary_pressure_sensor_pressure_up_limit", 120.0,
                        "auxiliary_pressure_sensor_restart_delay", 60.0, "auxiliary_pressure_switch_action", "2",
                        "auxiliary_pressure_switch_target_pressure", press, "temperature_shutdown", 1.0, "temperature_restart", 3.0,
                        "temperature_recovery_time", 1800.0, "rainbucket_resolution", 0.000254, "rainfall_shutdown_accumulated", 0.0254,
                        "rainfall_shutdown_limit", 0.0127, "rainfall_shutdown_time", 3600.0, "flowmeter_k_factor", 1.0,
                        "flowmeter_high_alert", flow * 1.2, "flowmeter_low_alert", flow * 0.6, "flowmeter_delay", 60.0, "designed_flow_rate", flow,
                        "analog_input_1", "1", "analog_input_2", "0", "digital_input_1", "0", "digital_input_2", "0", "analog_input_end", 0,
                        "account_device_id", Store.id(d));
            case "barriers":
                return J.o("barrier_start", 0.0, "barrier_stop", 0.0, "barrier_hold", 0.0, "forward_auto_reverse", false,
                        "reverse_auto_reverse", false, "forward_enabled", false, "reverse_enabled", false);
            case "pivot-settings":
                return J.o("low_voltage_restart", 440.0, "low_voltage_shutdown", 400.0, "high_voltage_restart", 500.0, "high_voltage_shutdown", 530.0,
                        "voltage_restart_delay", 60.0, "rate_deviation", 0.1, "rate_deviation_temperature", 4.0, "rate_deviation_time_from", 0.0,
                        "rate_deviation_time_to", 0.0, "roto_phase_delay", 5.0, "cycle_time", 60.0, "load_control_start", 0, "load_control_stop", 0,
                        "transformer_ratio", 1.0, "center_latitude", J.d(d, "latitude", 0), "center_longitude", J.d(d, "longitude", 0),
                        "low_pressure_warning", press * 0.6, "rate_conversion_factor", rcf, "full_circle_time", (int) fct, "benchmark_flow", flow,
                        "system_length", radius, "system_length_wet", radius + 20 * J.i(d, "endguns", 0), "barrier_start", 0.0,
                        "barrier_stop", 0.0, "barrier_hold", 0.0, "pressure_sensor", s57 ? "4" : "2", "account_device_id", (double) Store.id(d));
            case "gps-config":
                return J.o("center_latitude", J.d(d, "latitude", 0), "center_longitude", J.d(d, "longitude", 0), "shutdown_mode", 0,
                        "accessory_mode", 0, "endgun_mode", 0, "dead_reckoning_timeout", 300.0, "dead_reckoning_enabled", true,
                        "geofence_min", 0.0, "geofence_max", radius + 30, "gps_enabled", true, "simulator_enabled", false, "position_delay", 5.0);
            case "general-properties":
                return J.o("pivot_brand", 10, "pivot_age", 5, "map_system_length", radius, "map_system_length_meters", radius,
                        "map_field_start", 0.0, "map_field_stop", 360.0, "irrigation_area", null, "flowrate_for_reporting", flow);
            case "pump-settings":
                return J.o("pressure_up_limit", 120.0, "pc_lite_over_water_timer", 0, "over_water_timer", 0.0, "low_temperature_restart", 3.0,
                        "pivot_control_lite_pressure_sensor_type", 0, "low_pressure_shutdown", press * 0.4, "restart_delay", 60.0,
                        "low_pressure_warning", press * 0.6, "account_device_id", Store.id(d), "low_temperature_shutdown", 1.0);
            case "reporting-settings":
                return J.o("vibration_threshold", 0.5, "vibration_duration", 10.0, "position_change_reporting_threshold", 3.0, "intervals_before_stopped", 3.0);
            case "load-management": {
                JsonObject o = new JsonObject();
                for (String day : DAYS) o.add(day, J.o("enabled", false, "start_time", 0.0, "end_time", 86400.0));
                return o;
            }
            case "endgun":
                return J.o("endgun1", J.a(), "endgun2", J.a(), "endgun1_status", false, "endgun2_status", false,
                        "endgun1_active_table", "1", "endgun2_active_table", "1");
            default: // expansion
                return J.o("system_pressure", J.o("current_value", press, "type", 4, "pressure_up_limit", 120.0, "restart_delay", 60.0,
                                "target_pressure", press, "switch_action", 1.0, "shutdown", press * 0.4, "restart", press * 0.7, "warning", press * 0.6),
                        "aux_pressure", J.o("current_value", 0.0, "sensor_shutdown", press * 0.4, "sensor_warning", press * 0.6, "switch_action", 2.0,
                                "sensor_type", 4.0, "pressure_up_limit", 120.0, "restart", press * 0.7, "target_pressure", press, "restart_delay", 60.0),
                        "temperature", J.o("current_value", 20.0, "shutdown", 1.0, "restart", 3.0, "recovery_time", 1800.0),
                        "rainfall", J.o("current_value", 0.0, "shutdown_accumulated", 0.0254, "shutdown_time", 3600.0, "shutdown_limit", 0.0127, "resolution", 0.000254),
                        "system_flow", J.o("current_value", 0.0, "voltage_min", 0.0, "voltage_max", 10.0, "measurement_min", 0.0, "measurement_max", flow * 2,
                                "high_warning", flow * 1.2, "low_warning", flow * 0.6, "high_shutdown", flow * 1.5, "low_shutdown", flow * 0.3, "recovery_time", 600.0),
                        "system_flow_digital", J.o("current_value", 0.0, "high_alert", flow * 1.2, "delay", 60.0, "k_factor", 1.0, "designed_flow_rate", flow, "low_alert", flow * 0.6),
                        "aux_flow_digital", J.o("current_value", 0.0, "high_alert", flow * 1.2, "delay", 60.0, "k_factor", 1.0, "low_alert", flow * 0.6),
                        "surge", J.o("current_value", 0.0), "load_control", J.o("current_value", 0.0), "custom_analog", J.a(), "custom_digital", J.a());
        }
    }

    /** The values the machine runs with (defaults completed by the seed, then by applied changes). */
    static JsonObject cur(Store s, JsonObject d, String name) {
        JsonObject all = J.kid(d, "_blocks");
        JsonObject b = J.obj(all, name);
        if (b == null) {
            b = J.merge(defaults(d, name), J.obj(J.obj(d, "blocks"), name));
            all.add(name, b);
        }
        return b;
    }

    /** Saved but not yet applied values, else the current ones. */
    private static JsonObject shown(Store s, JsonObject d, String name) {
        JsonObject p = J.obj(J.kid(d, "_pending"), name);
        return p != null ? p : cur(s, d, name);
    }

    private static JsonObject render(Store s, JsonObject d, String name, JsonObject block, int sys) {
        JsonObject b = J.fill(block.deepCopy(), defaults(d, name));
        if (name.equals("expansion")) kelvin(b, Units.KELVIN);
        if (name.equals("general-properties")) {
            double len = J.d(b, "map_system_length", 400), sweep = ((J.d(b, "map_field_stop", 360) - J.d(b, "map_field_start", 0)) % 360 + 360) % 360;
            b.addProperty("map_system_length_meters", len);
            b.addProperty("irrigation_area", Math.PI * len * len * (sweep < 0.01 ? 360 : sweep) / 360);
        }
        if (name.equals("pivot-settings") && !Store.series500700(d)) b.addProperty("pressure_sensor", J.i(b, "pressure_sensor", 2));
        if (name.equals("endgun")) {
            JsonObject ps = cur(s, d, "pivot-settings");
            b.addProperty("account_device_id", Store.id(d));
            b.addProperty("latitude", J.d(d, "latitude", 0));
            b.addProperty("longitude", J.d(d, "longitude", 0));
            b.addProperty("radius", J.d(ps, "system_length", 400));
            b.addProperty("sys_length_wet", J.d(ps, "system_length_wet", 400));
        }
        JsonObject out = name.equals("options") ? b : Units.out(b, sys);
        if (APPLY.contains(name)) {
            JsonObject rs = s.rs(d, name).deepCopy();
            out.add("remote_status", rs);
            if (name.equals("pivot-settings") || name.equals("load-management")) { out.add("poll", rs); out.add("apply", rs); }
        }
        return out;
    }

    /** Shifts the expansion board's temperature input by {@code by}: the store keeps °C, the app reads and writes kelvin. */
    private static void kelvin(JsonObject b, double by) {
        JsonObject t = J.obj(b, "temperature");
        for (String k : new String[]{"current_value", "shutdown", "restart"}) if (J.has(t, k)) t.addProperty(k, J.round(J.d(t, k, 0) + by, 6));
    }

    /** A block with its remote status also at top level, so it reads as either type. */
    private static JsonObject withStatus(JsonObject block, JsonObject rs) {
        return J.merge(block, rs);
    }

    private static JsonObject clean(String name, JsonObject body) {
        JsonObject b = name.equals("options") ? body.deepCopy() : Units.in(body);
        if (name.equals("expansion")) kelvin(b, -Units.KELVIN);
        for (String k : new String[]{"remote_status", "poll", "apply", "account_device_id", "latitude", "longitude", "radius", "sys_length_wet",
                "map_system_length_meters", "irrigation_area"}) b.remove(k);
        if (name.equals("load-management")) {
            for (String day : DAYS) {
                JsonObject o = J.obj(b, day);
                if (o == null) throw J.bad("All seven days are required", day);
                if (J.d(o, "end_time", 0) == 0) o.addProperty("end_time", 86400.0);
                if (J.d(o, "start_time", 0) < 0 || J.d(o, "start_time", 0) >= J.d(o, "end_time", 86400) || J.d(o, "end_time", 0) > 86400)
                    throw J.bad("Start must come before end on " + day, day);
            }
        }
        if (name.equals("endgun")) for (String k : new String[]{"endgun1", "endgun2"}) {
            if (!b.has(k) || !b.get(k).isJsonArray()) continue;
            JsonArray keep = new JsonArray();
            for (JsonElement e : b.getAsJsonArray(k)) {
                JsonArray p = e.getAsJsonArray();
                if (p.size() >= 2 && !p.get(0).isJsonNull() && !p.get(1).isJsonNull()) keep.add(p);
            }
            b.add(k, keep);
        }
        return b;
    }

    /** Merges a change into the stored block and carries a centre it moved over to the machine record (a block's unchanged copy moves nothing). */
    private static void store(Store s, JsonObject d, String name, JsonObject change) {
        JsonObject cur = cur(s, d, name);
        JsonElement lat = cur.get("center_latitude"), lon = cur.get("center_longitude");
        J.merge(cur, change);
        if ((name.equals("pivot-settings") || name.equals("gps-config")) && J.has(cur, "center_latitude")
                && !(Objects.equals(lat, cur.get("center_latitude")) && Objects.equals(lon, cur.get("center_longitude")))) {
            d.addProperty("latitude", J.d(cur, "center_latitude", 0));
            d.addProperty("longitude", J.d(cur, "center_longitude", 0));
        }
    }

    static JsonElement handle(Store s, ApiStandIn.Req r, JsonObject d) {
        String name = r.seg(2), act = r.seg(3);
        if (name.equals("offline-config")) return r.is("GET") ? offline(s, r, d) : ApiStandIn.UNHANDLED;
        if (r.seg.length > 4) return ApiStandIn.UNHANDLED;
        JsonObject pending = J.kid(d, "_pending");
        boolean apply = APPLY.contains(name);
        if (act == null) {
            if (r.is("GET")) {
                if (apply) s.settle(d, name);
                return render(s, d, name, shown(s, d, name), r.sys());
            }
            if (!r.is("PUT") || name.equals("endgun")) return ApiStandIn.UNHANDLED;
            JsonObject body = clean(name, r.obj());
            if (apply) pending.add(name, J.merge(shown(s, d, name).deepCopy(), body));
            else store(s, d, name, body);
            s.touch(d);
            return render(s, d, name, shown(s, d, name), r.sys());
        }
        if (!apply) return ApiStandIn.UNHANDLED;
        if (act.equals("apply") && name.equals("endgun") && r.is("PUT")) {
            J.merge(cur(s, d, name), clean(name, r.obj()));
            pending.remove(name);
            s.touch(d);
            return render(s, d, name, cur(s, d, name), r.sys());
        }
        if (act.equals("apply") && r.is("POST")) {
            if (r.body.isJsonObject() && r.obj().size() > 0) pending.add(name, J.merge(shown(s, d, name).deepCopy(), clean(name, r.obj())));
            s.send(d, name, () -> {
                JsonObject p = J.obj(pending, name);
                if (p == null) return null;
                store(s, d, name, p);
                pending.remove(name);
                return null;
            });
            return withStatus(render(s, d, name, shown(s, d, name), r.sys()), s.rs(d, name).deepCopy());
        }
        if (act.equals("poll") && (r.is("POST") || r.is("GET"))) {
            if (r.is("POST") && !"sending".equals(J.s(s.rs(d, name), "state"))) s.send(d, name, null);
            else s.settle(d, name);
            return withStatus(render(s, d, name, shown(s, d, name), r.sys()), s.rs(d, name).deepCopy());
        }
        return ApiStandIn.UNHANDLED;
    }

    // ---- offline configuration files (500/700 series) ----

    private static JsonElement offline(Store s, ApiStandIn.Req r, JsonObject d) {
        if (!Store.series500700(d))
            throw new J.ApiError(404, "Offline configuration is only available for 500 and 700 series machines", "not_supported", "device_type");
        JsonObject rtu = s.rtus.get(J.i(d, "rtu_id", -1));
        String rtuDir = "RTU" + (rtu == null ? Store.id(d) : J.s(rtu, "uid", "").replaceAll("[^A-Za-z0-9]", ""));
        StringBuilder cfg = new StringBuilder();
        cfg.append("NAME=").append(J.s(d, "name")).append('\n').append("DEVICE_TYPE=").append(J.s(d, "device_type")).append('\n')
                .append("LATITUDE=").append(J.d(d, "latitude", 0)).append('\n').append("LONGITUDE=").append(J.d(d, "longitude", 0)).append('\n');
        for (String block : new String[]{"pivot-settings", "gps-config", "barriers", "options"}) {
            JsonObject b = cur(s, d, block);
            for (String k : b.keySet())
                if (b.get(k).isJsonPrimitive()) cfg.append(block.toUpperCase().replace('-', '_')).append('.').append(k.toUpperCase()).append('=').append(b.get(k).getAsString()).append('\n');
        }
        JsonObject out = new JsonObject();
        out.addProperty(r.base + "PANEL/" + rtuDir + "/CONFIG.TXT", Base64.getEncoder().encodeToString(cfg.toString().getBytes(StandardCharsets.UTF_8)));
        JsonObject seeded = J.obj(d, "offline_config");
        if (seeded != null) for (String k : seeded.keySet()) out.add(r.base + k, seeded.get(k));
        return out;
    }
}
