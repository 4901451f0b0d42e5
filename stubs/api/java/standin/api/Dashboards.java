/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: machine state and dashboards (pivot/lateral/hose reel, VRI, M2, pump station), the
 * commands that change them (apply, poll, power-switch, pumps, relays, remote lockout), the simulated
 * motion of running machines, and the history every applied command appends to.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

final class Dashboards {
    private Dashboards() {}

    private static final JsonObject DEFAULT_STATE = J.o("direction", "stopped", "water_key", false, "chem_key", false,
            "aux1_key", false, "aux2_key", false, "aux3_key", false, "aux4_key", false, "aux5_key", false,
            "auto_reverse", false, "auto_restart", false, "service_stop_repeat", false, "rate", 1.0, "position", 0.0,
            "plan_number", 0, "locked", false, "corner_service_mode", false, "number_of_alignment_retries", 0,
            "voltage", 480.0, "frequency", 60.0, "temperature", 22.0, "wind_speed", 2.5, "rainfall", 0.0);
    private static final String[] EDITABLE = {"direction_key", "direction", "water_key", "chem_key", "aux1_key", "aux2_key",
            "aux3_key", "aux4_key", "aux5_key", "auto_reverse", "auto_restart", "service_stop", "service_stop_repeat", "rate",
            "plan_number", "plan_step", "plan_name", "plan_type_id"};
    private static final long LOCK_MS = 2 * 3600_000L;

    /** The machine's stored state, with defaults, and an expired service-mode lock released. */
    static JsonObject st(JsonObject d) {
        JsonObject st = J.fill(J.kid(d, "state"), DEFAULT_STATE);
        if (J.b(st, "locked", false) && J.d(st, "locked_until", Double.MAX_VALUE) < Store.now()) unlock(st);
        if (running(J.s(st, "direction")) && !J.has(st, "started_ms") && J.has(d, "updated_ms")) st.add("started_ms", d.get("updated_ms"));
        return st;
    }

    private static void unlock(JsonObject st) {
        st.addProperty("locked", false);
        st.addProperty("corner_service_mode", false);
        for (String k : new String[]{"locked_by", "locked_by_name", "locked_until"}) st.remove(k);
    }

    private static boolean moving(String dir) { return "forward".equals(dir) || "reverse".equals(dir); }

    private static boolean running(String dir) { return moving(dir) || "running".equals(dir); }

    static boolean linear(JsonObject d) { String k = Store.kind(d); return k.equals("lateral") || k.equals("hosereel"); }

    /** Length of travel of a lateral or hose reel, metres. */
    private static double travel(JsonObject d) { return J.d(J.obj(d, "lateral"), "length", 400); }

    static String status(JsonObject d) {
        JsonObject st = st(d);
        String dir = J.s(st, "direction");
        if (J.has(st, "alert")) return "alert";
        if (!running(dir)) return "stopped";
        if (J.b(st, "chem_key", false)) return "chemigating";
        return J.b(st, "water_key", false) ? "irrigating" : "running";
    }

    static String statusText(JsonObject d) {
        JsonObject st = st(d);
        String dir = J.s(st, "direction");
        if (!J.b(d, "has_subscription", true)) return "Expired";
        if (J.has(st, "alert")) return J.s(st, "alert");
        if (!running(dir)) return J.b(st, "locked", false) ? "Stopped - Service Mode" : "Stopped";
        String t = dir.substring(0, 1).toUpperCase() + dir.substring(1) + (J.b(st, "water_key", false) ? " Wet" : " Dry");
        return J.b(st, "chem_key", false) ? t + ", Chem" : t;
    }

    static boolean irrigating(JsonObject d) { JsonObject st = st(d); return running(J.s(st, "direction")) && J.b(st, "water_key", false); }

    static boolean alert(Store s, JsonObject d) {
        switch (Store.kind(d)) {
            case "pump": return J.arr(J.kid(d, "pump"), "alarms").size() > 0;
            case "m2": return J.b(m2(s, d, null), "has_level1_alert", false);
            case "field": return false;
            default: return J.has(st(d), "alert");
        }
    }

    // ---- motion ----

    private record Stop(double at, String what) {}

    private static List<Stop> stops(Store s, JsonObject d, int sign) {
        JsonObject st = st(d);
        List<Stop> out = new ArrayList<>();
        if (J.has(st, "service_stop")) out.add(new Stop(J.d(st, "service_stop", 0), "service"));
        if (linear(d)) {
            out.add(new Stop(sign > 0 ? travel(d) : 0, "end"));
            return out;
        }
        JsonObject bar = Blocks.cur(s, d, "barriers");
        if (sign > 0 && J.b(bar, "forward_enabled", false))
            out.add(new Stop(J.d(bar, "barrier_start", 0), J.b(bar, "forward_auto_reverse", false) ? "reverse" : "barrier"));
        if (sign < 0 && J.b(bar, "reverse_enabled", false))
            out.add(new Stop(J.d(bar, "barrier_stop", 0), J.b(bar, "reverse_auto_reverse", false) ? "reverse" : "barrier"));
        JsonObject gp = Blocks.cur(s, d, "general-properties");
        double fs = J.d(gp, "map_field_start", 0), fe = J.d(gp, "map_field_stop", 360);
        if (Math.abs(fe - fs) % 360 > 0.01) out.add(new Stop(sign > 0 ? fe : fs, J.b(st, "auto_reverse", false) ? "reverse" : "end"));
        return out;
    }

    /** Distance to a stop in the direction of travel: degrees round the circle, or metres along a lateral. */
    private static double distance(JsonObject d, double pos, double at, int sign) {
        if (linear(d)) { double x = sign * (at - pos); return x > 1e-6 ? x : Double.MAX_VALUE; }
        double x = ((sign * (at - pos)) % 360 + 360) % 360;
        return x > 1e-6 ? x : Double.MAX_VALUE;
    }

    /** Speed in degrees (pivot) or metres (lateral) per second. */
    private static double speed(Store s, JsonObject d) {
        JsonObject st = st(d);
        double fct = Math.max(60, J.d(Blocks.cur(s, d, "pivot-settings"), "full_circle_time", 86400));
        return (linear(d) ? travel(d) : 360) * J.clamp(J.d(st, "rate", 1), 0.01, 1) / fct;
    }

    /** Moves a running machine to where it is now; stops it at a service stop, barrier or the field's end. */
    static void advance(Store s, JsonObject d) {
        JsonObject st = st(d);
        long now = Store.now(), last = J.has(st, "moved_ms") ? st.get("moved_ms").getAsLong() : now;
        st.addProperty("moved_ms", now);
        String dir = J.s(st, "direction");
        int sign = "forward".equals(dir) ? 1 : "reverse".equals(dir) ? -1 : 0;
        if (sign == 0 || !J.s(d, "rtu_status", "online").startsWith("online")) return;
        double pos = J.d(st, "position", 0), delta = speed(s, d) * (now - last) / 1000.0;
        Stop hit = null;
        double best = Double.MAX_VALUE;
        for (Stop t : stops(s, d, sign)) {
            double dist = distance(d, pos, t.at(), sign);
            if (dist <= delta && dist < best) { best = dist; hit = t; }
        }
        if (hit == null) {
            pos += sign * delta;
            st.addProperty("position", linear(d) ? J.clamp(pos, 0, travel(d)) : ((pos % 360) + 360) % 360);
            sectional(s, d);
            return;
        }
        st.addProperty("position", hit.at());
        if (hit.what().equals("service") && !J.b(st, "service_stop_repeat", false)) st.remove("service_stop");
        boolean reverse = hit.what().equals("reverse") || (hit.what().equals("end") && linear(d) && J.b(st, "auto_reverse", false));
        if (reverse) {
            String nd = sign > 0 ? "reverse" : "forward";
            st.addProperty("direction", nd);
            st.addProperty("direction_key", nd);
        } else {
            halt(d);
        }
        history(s, d);
        s.notify(d, null, reverse ? "Auto reversed at " + J.round(hit.at(), 1) : statusText(d) + " at " + J.round(hit.at(), 1));
    }

    private static void halt(JsonObject d) {
        JsonObject st = st(d);
        if (J.has(st, "started_ms")) st.addProperty("last_duration", (Store.now() - st.get("started_ms").getAsLong()) / 1000.0);
        st.remove("started_ms");
        st.addProperty("direction", "stopped");
        st.addProperty("direction_key", "stopped");
    }

    /** With a sectional plan running, water, rate and accessories follow the section under the machine. */
    private static void sectional(Store s, JsonObject d) {
        JsonObject st = st(d);
        if (J.i(st, "plan_type_id", 0) != 1) return;
        JsonObject plan = Plans.byNumber(d, J.i(st, "plan_number", 0));
        if (plan == null) return;
        double pos = J.d(st, "position", 0);
        for (JsonElement e : J.arr(plan, "reverse".equals(J.s(st, "direction")) ? "reverse" : "forward")) {
            JsonObject a = e.getAsJsonObject();
            double from = J.d(a, "start_position", 0), to = J.d(a, "end_position", 0);
            boolean in = from <= to ? pos >= from && pos <= to : pos >= from || pos <= to;
            if (!in) continue;
            st.addProperty("water_key", J.b(a, "water_on", false));
            if (J.d(a, "rate", 0) > 0) st.addProperty("rate", J.clamp(J.d(a, "rate", 1), 0.01, 1));
            for (int i = 1; i <= 5; i++) st.addProperty("aux" + i + "_key", J.b(a, "accessory_" + i + "_on", false));
            return;
        }
    }

    // ---- history ----

    static void history(Store s, JsonObject d) {
        JsonObject st = st(d);
        J.arr(d, "history").add(J.o("id", s.newId(), "created_ms", Store.now(), "pivot_status", pivotLike(d) ? statusText(d) : otherStatus(s, d),
                "irrigating", pivotLike(d) ? irrigating(d) : "running".equalsIgnoreCase(otherStatus(s, d)),
                "direction", J.s(st, "direction"), "current_plan", J.i(st, "plan_number", 0), "plan_name", J.s(st, "plan_name"),
                "position", J.d(st, "position", 0), "rate", J.d(st, "rate", 1), "water_key", J.b(st, "water_key", false) ? 1 : 0,
                "accessory1_key", J.b(st, "aux1_key", false), "accessory2_key", J.b(st, "aux2_key", false)));
        s.touch(d);
    }

    private static boolean pivotLike(JsonObject d) { String k = Store.kind(d); return !k.equals("pump") && !k.equals("m2") && !k.equals("vri"); }

    /** Status of a pump station, M2 or VRI for history, read without settling anything. */
    private static String otherStatus(Store s, JsonObject d) {
        switch (Store.kind(d)) {
            case "pump": {
                JsonObject p = J.kid(d, "pump");
                if (J.arr(p, "alarms").size() > 0) return "Alarm";
                for (JsonElement e : J.arr(p, "pumps")) if (J.b(p, "enable", true) && J.b(e.getAsJsonObject(), "running", false)) return "Running";
                return "Stopped";
            }
            case "m2":
                for (JsonElement e : J.arr(J.kid(d, "m2"), "relay")) if (J.b(e.getAsJsonObject(), "state", false)) return "Running";
                return "Stopped";
            default: return "Plan " + J.s(J.kid(d, "vri"), "normal_plan", "none");
        }
    }

    private static JsonElement historyList(JsonObject d, String hid) {
        JsonArray h = J.arr(d, "history");
        JsonArray out = new JsonArray();
        for (int i = h.size() - 1; i >= 0; i--) {
            JsonObject e = h.get(i).getAsJsonObject();
            long created = e.get("created_ms").getAsLong();
            long end = i + 1 < h.size() ? h.get(i + 1).getAsJsonObject().get("created_ms").getAsLong() : Store.now();
            double duration = Math.max(0, (end - created) / 1000.0);
            if (hid == null) {
                out.add(J.o("id", J.i(e, "id", 0), "account_device_id", Store.id(d), "created", Store.iso(created), "duration", duration,
                        "pivot_status", J.s(e, "pivot_status"), "irrigating", J.b(e, "irrigating", false), "direction", J.s(e, "direction")));
            } else if (J.s(e, "id").equals(hid) || String.valueOf(J.i(e, "id", 0)).equals(hid)) {
                return J.o("current_plan", J.i(e, "current_plan", 0), "duration", duration, "pivot_status", J.s(e, "pivot_status"),
                        "plan_name", J.s(e, "plan_name"), "position", J.dn(e, "position"), "rate", J.dn(e, "rate"),
                        "water_key", J.i(e, "water_key", 0), "accessory1_key", J.b(e, "accessory1_key", false),
                        "accessory2_key", J.b(e, "accessory2_key", false), "created", Store.iso(created));
            }
        }
        if (hid != null) throw J.notFound("History entry " + hid);
        return out;
    }

    // ---- pivot / lateral / hose reel ----

    static JsonObject capabilities(Store s, JsonObject d) {
        String dt = J.s(d, "device_type", "");
        boolean s7 = dt.equals("700SERIES"), s57 = Store.series500700(d), pw = dt.equals("PWATCH"), hr = dt.equals("HOSEREEL");
        boolean ctl = !pw && !dt.equals("CIRCLESCOUT");
        int guns = J.i(d, "endguns", 0);
        JsonObject lm = Blocks.cur(s, d, "load-management");
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        JsonObject today = J.obj(lm, now.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US).toLowerCase());
        int sec = now.toLocalTime().toSecondOfDay();
        boolean underLoad = today != null && J.b(today, "enabled", false) && sec >= J.d(today, "start_time", 0) && sec < J.d(today, "end_time", 86400);
        JsonObject c = J.o("endgun", J.o("has_engun_1", guns >= 1, "has_engun_2", guns >= 2, "increment", 1.0, "zones", 10),
                "stopped_key", ctl, "locked_key", s57, "forward_key", ctl, "reverse_key", ctl && !hr, "running_key", ctl && !hr,
                "water_key", ctl, "chem_key", ctl && !hr, "aux1_key", s7, "aux2_key", s7, "aux_pressure", false,
                "manual_alignment_confirmation", s7 && J.s(st(d), "alert", "").contains("Alignment"), "rate", ctl, "pressure", true, "increment", 1.0, "battery", pw || hr,
                "has_pressure_switch", false, "air_temperature", true, "has_control", ctl, "flow", s7, "auto_reverse", ctl && !hr,
                "auto_restart", ctl, "service_stop", ctl, "service_stop_repeat", ctl && !hr, "rainfall", true, "wind_speed", true,
                "voltage", !pw && !hr, "soil_temperature", false, "has_aux_pressure_switch", false, "plans", Plans.capabilityPlans(d),
                "is_under_load_control", underLoad,
                "plans_capabilities", plansCaps(d));
        return J.merge(c, J.obj(d, "capabilities"));
    }

    static JsonObject plansCaps(JsonObject d) {
        boolean s7 = "700SERIES".equals(J.s(d, "device_type"));
        return J.o("acc2_enabled", true, "acc3_enabled", s7, "acc4_enabled", s7, "acc5_enabled", s7);
    }

    private static boolean endgunOn(JsonObject eg, int n, double pos) {
        if (!J.b(eg, "endgun" + n + "_status", false)) return false;
        for (JsonElement e : J.arr(eg, "endgun" + n)) {
            JsonArray p = e.getAsJsonArray();
            if (p.size() < 2 || p.get(0).isJsonNull() || p.get(1).isJsonNull()) continue;
            double a = p.get(0).getAsDouble(), b = p.get(1).getAsDouble();
            if (a <= b ? pos >= a && pos <= b : pos >= a || pos <= b) return true;
        }
        return false;
    }

    static JsonObject pivot(Store s, JsonObject d, JsonObject user) { return pivot(s, d, user, true); }

    /** Pivot, lateral or hose reel dashboard; {@code deep} adds the attached field and VRI. */
    static JsonObject pivot(Store s, JsonObject d, JsonObject user, boolean deep) {
        advance(s, d);
        JsonObject rs = s.settle(d, "dashboard").deepCopy();
        JsonObject st = st(d), ps = Blocks.cur(s, d, "pivot-settings"), gp = Blocks.cur(s, d, "general-properties");
        JsonObject bar = Blocks.cur(s, d, "barriers"), eg = Blocks.cur(s, d, "endgun");
        String dir = J.s(st, "direction"), status = status(d);
        boolean lin = linear(d), run = running(dir), irr = irrigating(d), chem = run && J.b(st, "chem_key", false);
        double rate = J.clamp(J.d(st, "rate", 1), 0.01, 1), fct = J.d(ps, "full_circle_time", 86400), rcf = J.d(ps, "rate_conversion_factor", 0.01);
        double pos = J.d(st, "position", 0), radius = J.d(ps, "system_length", 400);
        int sign = "forward".equals(dir) ? 1 : "reverse".equals(dir) ? -1 : 0;
        Double nextStop = null, nextStopTime = null;
        if (sign != 0) for (Stop t : stops(s, d, sign)) {
            double dist = distance(d, pos, t.at(), sign);
            if (dist < Double.MAX_VALUE && (nextStopTime == null || dist / speed(s, d) < nextStopTime)) { nextStop = t.at(); nextStopTime = dist / speed(s, d); }
        }
        boolean barOn = J.b(bar, "forward_enabled", false) || J.b(bar, "reverse_enabled", false);
        double fs = J.d(gp, "map_field_start", 0), fe = J.d(gp, "map_field_stop", 360);
        double startPos = J.d(st, "start_position", pos);
        boolean locked = J.b(st, "locked", false);
        JsonObject graphic = null, lateral = null;
        if (lin && Store.kind(d).equals("lateral")) {
            JsonObject l = J.kid(d, "lateral");
            lateral = J.o("locked", locked, "width", J.d(l, "width", 300), "angle", J.d(l, "angle", 0), "color_status", status,
                    "length", travel(d), "position", pos, "direction", dir, "service_position", J.dn(st, "service_stop"),
                    "trail_wet_start", irr ? startPos : null, "trail_wet_end", irr ? pos : null, "trail_leader_start", pos,
                    "trail_leader_end", J.clamp(pos + sign * 10, 0, travel(d)), "soft_barrier_start", barOn ? J.dn(bar, "barrier_start") : null,
                    "soft_barrier_end", barOn ? J.dn(bar, "barrier_stop") : null, "soft_barrier", barOn, "trail_leader_enabled", sign != 0,
                    "trail_wet_enabled", irr, "centroid", J.o("latitude", J.d(d, "latitude", 0), "longitude", J.d(d, "longitude", 0)),
                    "hose_stops", J.arr(l, "hose_stops").deepCopy());
        } else {
            graphic = J.o("latitude", J.dn(d, "latitude"), "longitude", J.dn(d, "longitude"), "radius", lin ? travel(d) : radius,
                    "position", pos, "direction", dir, "color_status", status, "partial", Math.abs(fe - fs) % 360 > 0.01,
                    "partial_start", fs, "partial_end", fe, "soft_barrier", barOn, "soft_barrier_start", J.dn(bar, "barrier_start"),
                    "soft_barrier_end", J.dn(bar, "barrier_stop"), "trail_wet_enabled", irr, "trail_wet_start", irr ? startPos : null,
                    "trail_wet_end", irr ? pos : null, "trail_leader_start", pos, "trail_leader_end", ((pos + sign * 5) % 360 + 360) % 360,
                    "service_position", J.dn(st, "service_stop"), "irrigation_start_line", irr ? startPos : null, "locked", locked);
        }
        JsonObject field = deep ? s.devices.get(J.i(d, "attached_field_id", -1)) : null;
        JsonObject vriDev = deep ? s.devices.get(J.i(d, "attached_vri_id", -1)) : null;
        long started = J.has(st, "started_ms") ? st.get("started_ms").getAsLong() : 0;
        boolean pw = "PWATCH".equals(J.s(d, "device_type"));
        JsonObject out = J.o("account_device_id", Store.id(d), "equipment_name", J.s(d, "name"), "device_type", J.s(d, "device_type"),
                "rtu_status", J.s(d, "rtu_status", "online"), "has_subscription", J.b(d, "has_subscription", true), "remote_status", rs,
                "status", status, "pivot_status", statusText(d), "color_status", status, "direction", dir,
                "direction_key", J.s(st, "direction_key", dir), "irrigating", irr, "pressurized", irr, "aux_pressurized", false,
                "moving", moving(dir), "chemigating", chem, "surge", false, "endgun1", irr && endgunOn(eg, 1, pos),
                "endgun2", irr && endgunOn(eg, 2, pos), "endgun_enabled", J.b(eg, "endgun1_status", false) || J.b(eg, "endgun2_status", false),
                "is_trailing", false, "locked", locked, "locked_by", J.s(st, "locked_by"), "locked_by_name", J.s(st, "locked_by_name"),
                "locked_time_remaining", locked ? Math.max(0, (J.d(st, "locked_until", 0) - Store.now()) / 1000.0) : null,
                "number_of_alignment_retries", J.i(st, "number_of_alignment_retries", 0), "acc_input", false,
                "rate", rate, "rate_raw", rate * 100, "revolution_time", fct / rate, "full_circle_time", fct, "rate_conversion_factor", rcf,
                "application_depth", rcf / rate, "plan_number", J.i(st, "plan_number", 0), "plan_step", J.dn(st, "plan_step") == null ? null : J.i(st, "plan_step", 0),
                "plan_name", J.s(st, "plan_name"), "plan_type_id", J.dn(st, "plan_type_id") == null ? null : J.i(st, "plan_type_id", 0),
                "pressure", irr ? J.d(d, "design_pressure", 250000) : 0.0, "aux_pressure", null,
                "flow", irr ? J.d(ps, "benchmark_flow", 0.05) : 0.0, "voltage", pw ? null : J.dn(st, "voltage"), "frequency", J.dn(st, "frequency"),
                "temperature", J.d(st, "temperature", 0) + Units.KELVIN, "wind_speed", J.dn(st, "wind_speed"), "rainfall", J.dn(st, "rainfall"),
                "position", pos, "lateral_position", lin ? pos : 0.0, "run_time", started == 0 ? 0.0 : (Store.now() - started) / 1000.0,
                "last_duration", J.dn(st, "last_duration"), "next_stop", nextStop, "next_stop_time", nextStopTime,
                "latitude", J.d(d, "latitude", 0), "longitude", J.d(d, "longitude", 0),
                "map_system_length", J.d(gp, "map_system_length", radius), "map_field_start", fs, "map_field_stop", fe,
                "barrier_start", barOn ? J.dn(bar, "barrier_start") : null, "barrier_end", barOn ? J.dn(bar, "barrier_stop") : null,
                "next_barrier_auto_reverse", J.b(bar, sign < 0 ? "reverse_auto_reverse" : "forward_auto_reverse", false),
                "trail_start", irr ? startPos : null, "trail_direction", dir,
                "graphic", graphic, "lateral_graphic", lateral, "capabilities", capabilities(s, d),
                "has_expansion_board_installed", J.b(d, "expansion_board", false), "target_center_pressure", null, "target_end_pressure", null,
                "field", field == null ? null : Fields.dashboard(s, field, user), "vri_controller_dashboard", vriDev == null ? null : vri(s, vriDev, user, false));
        for (String k : new String[]{"water_key", "chem_key", "aux1_key", "aux2_key", "aux3_key", "aux4_key", "aux5_key", "auto_reverse",
                "auto_restart", "service_stop_repeat"}) out.addProperty(k, J.b(st, k, false));
        out.add("service_stop", J.v(J.dn(st, "service_stop")));
        if (pw || "HOSEREEL".equals(J.s(d, "device_type")))
            out.add("battery", J.o("charging", true, "has_control", false, "state", "good", "battery", true, "updated", Store.isoMicroRfc822(d.get("updated_ms").getAsLong())));
        return out;
    }

    static JsonObject preview(Store s, JsonObject d, JsonObject user) {
        JsonObject p = pivot(s, d, user);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"pressure", "status", "pivot_status", "color_status", "rtu_status", "latitude", "longitude", "wind_speed",
                "temperature", "rainfall", "pressurized", "flow", "graphic", "lateral_graphic", "voltage", "frequency", "device_type", "equipment_name"})
            out.add(k, p.get(k));
        return out;
    }

    private static JsonElement applyPivot(Store s, JsonObject d, JsonObject user, JsonObject body) {
        JsonObject cmd = new JsonObject();
        for (String k : EDITABLE) if (body.has(k)) cmd.add(k, body.get(k));
        if (cmd.has("rate") && !cmd.get("rate").isJsonNull() && (J.d(cmd, "rate", 1) <= 0 || J.d(cmd, "rate", 1) > 1))
            throw J.bad("Rate must be between 1 and 100 %", "rate");
        s.send(d, "dashboard", () -> {
            advance(s, d);
            JsonObject st = st(d);
            if (J.b(st, "locked", false)) return "service-mode";
            for (String k : EDITABLE) {
                if (!cmd.has(k) || k.startsWith("direction") || k.startsWith("plan")) continue;
                if (k.equals("rate")) { if (J.has(cmd, k)) st.addProperty(k, J.clamp(J.d(cmd, k, 1), 0.01, 1)); }
                else if (k.equals("service_stop")) st.add(k, cmd.get(k));
                else st.addProperty(k, J.b(cmd, k, false));
            }
            if (cmd.has("plan_number")) planChange(d, st, cmd);
            String was = J.s(st, "direction"), key = J.s(cmd, "direction_key"), dir = J.s(cmd, "direction");
            String target = was;
            if ("manual alignment".equals(key)) {
                st.addProperty("number_of_alignment_retries", J.i(st, "number_of_alignment_retries", 0) + 1);
                key = was;
            } else if (dir != null && !dir.equals(was)) target = dir;
            else if (key != null && !key.equals(was) && (running(key) || key.equals("stopped"))) target = key;
            if (!target.equals(was)) {
                if (!running(target)) halt(d);
                else {
                    if (!running(was)) { st.addProperty("started_ms", Store.now()); st.addProperty("start_position", J.d(st, "position", 0)); }
                    st.addProperty("direction", target);
                }
                s.notify(d, user, statusText(d));
            }
            if (running(target) || key == null) st.addProperty("direction_key", key == null ? target : key);
            sectional(s, d);
            history(s, d);
            return null;
        });
        return pivot(s, d, user);
    }

    private static void planChange(JsonObject d, JsonObject st, JsonObject cmd) {
        int n = J.i(cmd, "plan_number", 0);
        if (n == 0) {
            st.addProperty("plan_number", 0);
            for (String k : new String[]{"plan_step", "plan_name", "plan_type_id"}) st.remove(k);
            return;
        }
        for (String k : new String[]{"plan_number", "plan_step", "plan_name", "plan_type_id"}) if (cmd.has(k)) st.add(k, cmd.get(k));
        JsonObject plan = Plans.byNumber(d, n);
        if (plan == null || J.i(st, "plan_type_id", 0) != 2) return;
        JsonArray steps = J.arr(plan, "steps");
        int i = J.i(st, "plan_step", 0);
        if (i < 0 || i >= steps.size()) return;
        JsonObject step = steps.get(i).getAsJsonObject();
        String sd = J.s(step, "direction");
        if (!J.b(step, "use_last_direction", false) && sd != null) {
            cmd.addProperty("direction", "stop".equals(sd) ? "stopped" : sd);
            cmd.addProperty("direction_key", "stop".equals(sd) ? "stopped" : sd);
        }
        st.addProperty("water_key", J.b(step, "water_key", false));
        for (int a = 1; a <= 5; a++) st.addProperty("aux" + a + "_key", J.b(step, "accessory" + a, false));
        if (J.d(step, "rate", -1) > 0) st.addProperty("rate", J.clamp(J.d(step, "rate", 1), 0.01, 1));
        if (J.has(step, "auto_reverse")) st.addProperty("auto_reverse", J.b(step, "auto_reverse", false));
    }

    // ---- VRI ----

    static JsonObject vri(Store s, JsonObject d, JsonObject user) { return vri(s, d, user, true); }

    static JsonObject vri(Store s, JsonObject d, JsonObject user, boolean deep) {
        JsonObject rs = s.settle(d, "dashboard").deepCopy();
        JsonObject v = J.kid(d, "vri");
        JsonObject host = s.devices.get(J.i(d, "attached_to", -1));
        String dir;
        double speed, angle;
        String state;
        if (host != null) {
            s.settle(host, "dashboard");
            advance(s, host);
            JsonObject hs = st(host);
            dir = J.s(hs, "direction");
            speed = J.d(hs, "rate", 1);
            angle = J.d(hs, "position", 0);
            state = statusText(host);
        } else {
            dir = J.s(v, "direction", "stopped");
            speed = J.d(v, "system_speed", 0);
            angle = J.d(v, "system_angle", 0);
            state = running(dir) ? "Running " + dir : "Stopped";
        }
        boolean chemOn = J.has(v, "chemigation_plan") && (host == null || J.b(st(host), "chem_key", false));
        boolean effOn = J.has(v, "effluent_plan");
        String cur = chemOn ? "chemigation" : effOn ? "effluent" : "normal";
        JsonObject def = Plans.definition(s, d);
        double length = J.d(v, "machine_length", 400);
        boolean wet = host != null ? irrigating(host) : running(dir);
        JsonObject graphic = J.o("latitude", J.d(host == null ? d : host, "latitude", 0), "longitude", J.d(host == null ? d : host, "longitude", 0),
                "trail_wet_enabled", wet, "trail_wet_start", wet ? J.dn(host == null ? v : st(host), host == null ? "system_angle" : "start_position") : null,
                "trail_wet_end", wet ? angle : null, "color_status", host == null ? (running(dir) ? "running" : "stopped") : status(host), "direction", dir);
        String[] spans = {"a_b", "b_c", "c_d", "d_e"};
        for (String sp : spans) {
            graphic.addProperty(sp + "_length", length / 4);
            graphic.addProperty(sp + "_angle", "Lateral".equals(J.s(v, "mode")) ? J.d(v, "heading", 90) : angle);
        }
        JsonObject field = deep ? s.devices.get(J.i(host != null ? host : d, "attached_field_id", -1)) : null;
        JsonObject out = J.o("account_device_id", Store.id(d), "equipment_name", J.s(d, "name"), "state", state,
                "mode", J.s(v, "mode", "Pivot"), "direction", dir, "system_speed", speed, "system_angle", angle,
                "rtu_status", J.s(d, "rtu_status", "online"), "current_plan", J.s(v, cur + "_plan"), "current_plan_type", J.s(v, cur + "_plan_type"),
                "normal_plan", J.s(v, "normal_plan"), "normal_plan_type", J.s(v, "normal_plan_type"), "chemigation_enabled", chemOn,
                "chemigation_plan", J.s(v, "chemigation_plan"), "chemigation_plan_type", J.s(v, "chemigation_plan_type"), "effluent_enabled", effOn,
                "effluent_plan", J.s(v, "effluent_plan"), "effluent_plan_type", J.s(v, "effluent_plan_type"),
                "force_connected_boss_vision_speed", J.dn(v, "force_connected_boss_vision_speed"),
                "endgun_1_on", host != null && wet && endgunOn(Blocks.cur(s, host, "endgun"), 1, angle), "endgun_2_on", false, "endgun_count", J.i(v, "endgun_count", 0),
                "connected_nodes", J.i(v, "connected_nodes", 40), "total_nodes", J.i(v, "total_nodes", 40),
                "estimated_flow", wet ? J.d(def, "max_flowrate", 0.05) : 0.0, "machine_length", length,
                "has_subscription", J.b(d, "has_subscription", true), "apply", rs, "poll", rs, "remote_status", rs, "graphic", graphic,
                "field", field == null ? null : Fields.dashboard(s, field, user));
        return out;
    }

    private static JsonElement applyVri(Store s, JsonObject d, JsonObject user, JsonObject body) {
        JsonObject cmd = new JsonObject();
        for (String p : new String[]{"normal", "chemigation", "effluent"}) {
            if (!body.has(p + "_plan")) continue;
            String name = J.s(body, p + "_plan");
            if (name != null && !name.equals("DISABLED") && !J.kid(d, "vri_plans").has(name)) throw J.bad("Unknown VRI plan " + name, p + "_plan");
            if (name == null || name.equals("DISABLED")) {
                if (p.equals("normal")) throw J.bad("A normal plan is required", "normal_plan");
                cmd.add(p + "_plan", null);
                cmd.add(p + "_plan_type", null);
            } else {
                cmd.addProperty(p + "_plan", name);
                cmd.addProperty(p + "_plan_type", J.s(J.kid(J.kid(J.kid(d, "vri_plans"), name), "properties"), "plan_type", J.s(body, p + "_plan_type")));
            }
        }
        if (body.has("force_connected_boss_vision_speed")) cmd.add("force_connected_boss_vision_speed", body.get("force_connected_boss_vision_speed"));
        s.send(d, "dashboard", () -> {
            J.merge(J.kid(d, "vri"), cmd);
            history(s, d);
            return null;
        });
        return vri(s, d, user);
    }

    // ---- M2 ----

    private static final String[] M2_LISTS = {"pressure", "flow", "rain", "temperature", "level", "discrete_input"};
    private static final String[] M2_READING = {"pressure", "flow", "rainfall", "temperature", "level", null};

    static JsonObject m2(Store s, JsonObject d, JsonObject user) {
        JsonObject rs = s.settle(d, "dashboard").deepCopy();
        JsonObject m = J.kid(d, "m2");
        JsonArray relays = J.arr(m, "relay").deepCopy();
        boolean running = false, alert = false;
        for (JsonElement e : relays) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("account_device_id", Store.id(d));
            running |= J.b(r, "state", false);
        }
        JsonObject out = J.o("account_device_id", Store.id(d), "name", J.s(d, "name"), "type", J.s(m, "type", "M2 Series"),
                "rtu_status", J.s(d, "rtu_status", "online"), "remote_status", rs, "latitude", J.dn(d, "latitude"), "longitude", J.dn(d, "longitude"),
                "display_icon", J.s(m, "display_icon", "sensor"), "relay1", relays.size() > 0 && J.b(relays.get(0).getAsJsonObject(), "state", false),
                "relay2", relays.size() > 1 && J.b(relays.get(1).getAsJsonObject(), "state", false), "child_position", "0", "relay", relays);
        for (int i = 0; i < M2_LISTS.length; i++) {
            JsonArray list = J.arr(m, M2_LISTS[i]).deepCopy();
            for (JsonElement e : list) {
                JsonObject x = e.getAsJsonObject();
                x.addProperty("account_device_id", Store.id(d));
                String rk = M2_READING[i];
                if (rk == null) { alert |= J.b(x, "has_level1_alert", false); continue; }
                if ((rk.equals("flow") || rk.equals("pressure")) && !running) x.addProperty(rk, 0.0);
                double val = J.d(x, rk, 0);
                boolean a = (J.b(x, "low_alert_enabled", rk.equals("flow")) && J.has(x, "low_alert_setpoint") && running && val < J.d(x, "low_alert_setpoint", 0))
                        || (J.b(x, "high_alert_enabled", rk.equals("flow")) && J.has(x, "high_alert_setpoint") && val > J.d(x, "high_alert_setpoint", 0));
                x.addProperty("has_level1_alert", a);
                alert |= a;
                // the app reads M2 temperatures in kelvin and draws the pressure and flow gauges from these lists itself
                if (rk.equals("temperature")) x.addProperty(rk, val + Units.KELVIN);
            }
            out.add(M2_LISTS[i], list);
        }
        out.addProperty("is_running", running);
        out.addProperty("has_level1_alert", alert);
        out.addProperty("status", !J.b(d, "has_subscription", true) ? "Expired" : !J.s(d, "rtu_status", "online").startsWith("online") ? "Offline"
                : alert ? "Alert" : running ? "Running" : "Stopped");
        out.add("gauge_graphics", new JsonArray());
        return out;
    }

    private static JsonElement applyM2(Store s, JsonObject d, JsonObject user, JsonObject body) {
        Boolean r1 = J.bn(body, "relay1"), r2 = J.bn(body, "relay2");
        s.send(d, "dashboard", () -> {
            JsonArray relays = J.arr(J.kid(d, "m2"), "relay");
            if (r1 != null && relays.size() > 0) relays.get(0).getAsJsonObject().addProperty("state", r1);
            if (r2 != null && relays.size() > 1) relays.get(1).getAsJsonObject().addProperty("state", r2);
            history(s, d);
            return null;
        });
        return m2(s, d, user);
    }

    // ---- pump station ----

    static JsonObject pump(Store s, JsonObject d, JsonObject user) {
        JsonObject rs = s.settle(d, "dashboard").deepCopy();
        JsonObject p = J.kid(d, "pump");
        int sys = Store.sys(user);
        boolean enabled = J.b(p, "enable", true), alarm = J.arr(p, "alarms").size() > 0;
        double demand = 0, spare = 0, total = 0;
        JsonArray pumps = new JsonArray();
        boolean running = false;
        for (JsonElement e : J.arr(p, "pumps")) {
            JsonObject x = e.getAsJsonObject();
            boolean on = enabled && J.b(x, "running", false);
            double cap = J.d(x, "capacity", 0.02);
            total += cap;
            if (on) demand += cap; else if (J.b(x, "enable", true)) spare += cap;
            running |= on;
            pumps.add(J.o("pump_id", J.i(x, "pump_id", 0), "name", J.s(x, "name"), "account_device_id", Store.id(d), "running", on,
                    "has_on", J.b(x, "has_on", true), "has_off", J.b(x, "has_off", true), "has_running", J.b(x, "has_running", true),
                    "enable", J.b(x, "enable", true)));
        }
        double pressure = running ? J.d(p, "pressure_setpoint", 450000) : 0;
        String color = alarm ? "alert" : running ? "running" : "stopped";
        JsonArray sensors = new JsonArray();
        for (JsonElement e : J.arr(p, "sensors")) {
            JsonObject x = e.getAsJsonObject();
            sensors.add(J.o("name", J.s(x, "name"), "precision", Units.unit(J.s(x, "family"), sys).precision(),
                    "reading", Units.uom(J.s(x, "family"), J.dn(x, "value"), sys)));
        }
        JsonArray gauges = J.a(
                J.o("name", "Pressure", "precision", Units.unit("pressure", sys).precision(), "reading", Units.uom("pressure", pressure, sys),
                        "minimum", Units.uom("pressure", 0.0, sys), "maximum", Units.uom("pressure", J.d(p, "pressure_setpoint", 450000) * 1.6, sys),
                        "low_alert", Units.uom("pressure", J.d(p, "pressure_setpoint", 450000) * 0.6, sys), "high_alert", Units.uom("pressure", J.d(p, "pressure_setpoint", 450000) * 1.3, sys)),
                J.o("name", "Flow", "precision", Units.unit("flow", sys).precision(), "reading", Units.uom("flow", demand, sys),
                        "minimum", Units.uom("flow", 0.0, sys), "maximum", Units.uom("flow", total, sys), "low_alert", Units.uom("flow", null, sys),
                        "high_alert", Units.uom("flow", total * 0.95, sys)));
        return J.o("account_device_id", Store.id(d), "name", J.s(d, "name"), "type", J.s(d, "equipment_type"),
                "status", !J.b(d, "has_subscription", true) ? "Expired" : alarm ? "Alarm: " + J.arr(p, "alarms").get(0).getAsString() : running ? "Running" : enabled ? "Idle" : "Disabled",
                "color_status", color, "rtu_status", J.s(d, "rtu_status", "online"), "remote_status", rs, "enable", enabled,
                "volume", J.d(p, "volume", 0), "latitude", J.dn(d, "latitude"), "longitude", J.dn(d, "longitude"), "pumps", pumps,
                "capabilities", J.o("current_demand", true, "current_demand_precision", Units.unit("flow", sys).precision(), "pressure", true,
                        "remaining_capacity", true, "remaining_capacity_precision", Units.unit("flow", sys).precision(), "flow", true, "frequency", false),
                "current_demand", Units.uom("flow", demand, sys), "water_level", Units.uom("length", J.dn(p, "water_level"), sys),
                "remaining_capacity", Units.uom("flow", spare, sys), "gauge_graphics", gauges, "sensors", sensors,
                "pressure_si", pressure, "flow_si", demand);
    }

    static JsonObject pumpPreview(Store s, JsonObject d, JsonObject user) {
        JsonObject p = pump(s, d, user);
        return J.o("pressure", p.get("pressure_si"), "status", p.get("status"), "pivot_status", p.get("status"), "color_status", p.get("color_status"),
                "rtu_status", p.get("rtu_status"), "latitude", p.get("latitude"), "longitude", p.get("longitude"), "flow", p.get("flow_si"),
                "pressurized", p.get("pressure_si").getAsDouble() > 0, "device_type", J.s(d, "device_type"), "equipment_name", J.s(d, "name"));
    }

    private static JsonElement pumpCommand(Store s, JsonObject d, JsonObject user, String cmd, String arg, JsonObject body) {
        JsonObject p = J.kid(d, "pump");
        JsonObject target = null;
        if (arg != null) {
            for (JsonElement e : J.arr(p, "pumps")) if (String.valueOf(J.i(e.getAsJsonObject(), "pump_id", -1)).equals(arg)) target = e.getAsJsonObject();
            if (target == null) throw J.notFound("Pump " + arg);
        }
        JsonObject pumpObj = target;
        Boolean enable = J.bn(body, "enable");
        if (cmd.equals("enable") && enable == null) throw J.bad("enable is required", "enable");
        s.send(d, "dashboard", () -> {
            switch (cmd) {
                case "enable":
                    p.addProperty("enable", enable);
                    if (!enable) for (JsonElement e : J.arr(p, "pumps")) e.getAsJsonObject().addProperty("running", false);
                    break;
                case "pump-on":
                    if (!J.b(p, "enable", true)) return "station-disabled";
                    if (!J.b(pumpObj, "enable", true)) return "pump-disabled";
                    pumpObj.addProperty("running", true);
                    break;
                case "pump-off": pumpObj.addProperty("running", false); break;
                default: p.add("alarms", new JsonArray());
            }
            history(s, d);
            return null;
        });
        return pump(s, d, user);
    }

    // ---- routes under account-device/{id}/dashboard, remote-lockout, history ----

    static JsonElement render(Store s, JsonObject d, JsonObject user) {
        switch (Store.kind(d)) {
            case "vri": return vri(s, d, user);
            case "m2": return m2(s, d, user);
            case "pump": JsonObject p = pump(s, d, user); p.remove("pressure_si"); p.remove("flow_si"); return p;
            default: return pivot(s, d, user);
        }
    }

    private static J.ApiError noSubscription() { return new J.ApiError(402, "The subscription for this equipment has expired", "subscription", null); }

    static JsonElement handle(Store s, ApiStandIn.Req r, JsonObject d) {
        String sub = r.seg(2), a = r.seg(3), b = r.seg(4);
        if (sub.equals("history")) return r.is("GET") && r.seg.length <= 4 ? historyList(d, a) : ApiStandIn.UNHANDLED;
        if (sub.equals("remote-lockout")) return lockout(s, r, d);
        String kind = Store.kind(d);
        if (a == null) return r.is("GET") ? render(s, d, r.user) : ApiStandIn.UNHANDLED;
        if (a.equals("poll") && r.is("POST") && r.seg.length == 4) {
            if (!J.b(d, "has_subscription", true)) throw noSubscription();
            s.send(d, "dashboard", null);
            return render(s, d, r.user);
        }
        if (!a.equals("apply")) return ApiStandIn.UNHANDLED;
        if (!J.b(d, "has_subscription", true)) throw noSubscription();
        if (b != null && kind.equals("pump") && r.is("POST")) return pumpCommand(s, d, r.user, b, r.seg(5), r.obj());
        if (b != null) return ApiStandIn.UNHANDLED;
        switch (kind) {
            case "vri": return applyVri(s, d, r.user, r.obj());
            case "m2": return applyM2(s, d, r.user, r.obj());
            case "pump": return ApiStandIn.UNHANDLED;
            default: return applyPivot(s, d, r.user, r.obj());
        }
    }

    private static JsonElement lockout(Store s, ApiStandIn.Req r, JsonObject d) {
        s.settle(d, "dashboard");
        JsonObject st = st(d);
        JsonObject out = J.o("locked", J.b(st, "locked", false), "corner_service_mode", J.b(st, "corner_service_mode", false));
        if (r.is("GET")) return out;
        if (!r.is("PUT") && !r.is("POST")) return ApiStandIn.UNHANDLED;
        JsonObject b = r.obj();
        Boolean locked = J.bn(b, "locked"), corner = r.is("POST") ? J.bn(b, "corner_service_mode") : null;
        JsonObject user = r.user;
        s.send(d, "dashboard", () -> {
            JsonObject x = st(d);
            if (locked != null && locked) {
                halt(d);
                x.addProperty("locked", true);
                x.addProperty("locked_by", J.s(user, "username"));
                x.addProperty("locked_by_name", J.s(user, "first_name", "") + " " + J.s(user, "last_name", ""));
                x.addProperty("locked_until", Store.now() + LOCK_MS);
            } else if (locked != null) unlock(x);
            if (corner != null) x.addProperty("corner_service_mode", corner);
            history(s, d);
            return null;
        });
        if (locked != null) out.addProperty("locked", locked);
        if (corner != null) out.addProperty("corner_service_mode", corner);
        return out;
    }

    /** PUT account-device/power-switch {list_ads,toggle:false}: stops every listed machine. */
    static JsonElement powerSwitch(Store s, ApiStandIn.Req r) {
        JsonObject b = r.obj();
        boolean on = J.b(b, "toggle", false);
        JsonArray ids = J.arr(b, "list_ads");
        List<JsonObject> devs = new ArrayList<>();
        for (JsonElement e : ids) devs.add(s.dev(e.getAsInt(), r.user));
        for (JsonObject d : devs) {
            if (on) continue;
            s.send(d, "dashboard", () -> {
                switch (Store.kind(d)) {
                    case "pump": for (JsonElement e : J.arr(J.kid(d, "pump"), "pumps")) e.getAsJsonObject().addProperty("running", false); break;
                    case "m2": for (JsonElement e : J.arr(J.kid(d, "m2"), "relay")) e.getAsJsonObject().addProperty("state", false); break;
                    case "vri": case "field": return null;
                    default: advance(s, d); if (running(J.s(st(d), "direction"))) halt(d);
                }
                history(s, d);
                s.notify(d, r.user, "Stopped remotely");
                return null;
            });
        }
        return J.o("list_ads", ids, "toggle", on);
    }
}
