/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: sectional and advanced plans per machine, and VRI plans (GeoJSON), the VRI definition
 * and its sync to the controller.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

final class Plans {
    private Plans() {}

    private static final JsonObject AREA = J.o("start_position", 0.0, "end_position", 0.0, "rate", 1.0, "water_on", false,
            "accessory_1_on", false, "accessory_2_on", false, "accessory_3_on", false, "accessory_4_on", false, "accessory_5_on", false);

    /** Plan numbers on the controller: advanced plans 1..9, sectional plans 11..20. */
    static JsonObject byNumber(JsonObject d, int n) {
        JsonArray adv = J.arr(d, "advanced_plans"), sec = J.arr(d, "sectional_plans");
        if (n >= 1 && n <= adv.size() && n <= 9) return adv.get(n - 1).getAsJsonObject();
        if (n >= 11 && n - 11 < sec.size()) return sec.get(n - 11).getAsJsonObject();
        return null;
    }

    /** dashboard.capabilities.plans: what the plan picker offers. */
    static JsonArray capabilityPlans(JsonObject d) {
        JsonArray out = new JsonArray();
        JsonArray adv = J.arr(d, "advanced_plans"), sec = J.arr(d, "sectional_plans");
        for (int i = 0; i < adv.size() && i < 9; i++) {
            JsonObject p = adv.get(i).getAsJsonObject();
            out.add(J.o("plan_name", J.s(p, "name"), "plan_type_id", 2, "steps", J.arr(p, "steps").size(), "plan_number", i + 1));
        }
        for (int i = 0; i < sec.size() && i < 10; i++) {
            JsonObject p = sec.get(i).getAsJsonObject();
            out.add(J.o("plan_name", J.s(p, "name"), "plan_type_id", 1, "steps", 0, "plan_number", 11 + i));
        }
        return out;
    }

    private static JsonObject find(JsonArray plans, String id) {
        for (JsonElement e : plans) if (String.valueOf(J.i(e.getAsJsonObject(), "id", -1)).equals(id)) return e.getAsJsonObject();
        throw J.notFound("Plan " + id);
    }

    private static JsonArray areas(JsonElement list, boolean linear, double max) {
        JsonArray out = new JsonArray();
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject a = J.fill(e.getAsJsonObject().deepCopy(), AREA);
            for (String k : new String[]{"start_position", "end_position"})
                if (J.d(a, k, 0) < 0 || J.d(a, k, 0) > max) throw J.bad("Position must be between 0 and " + (int) max + (linear ? " m" : "°"), k);
            if (J.d(a, "rate", 1) < 0 || J.d(a, "rate", 1) > 1) throw J.bad("Rate must be between 0 and 100 %", "rate");
            out.add(a);
        }
        return out;
    }

    private static final DateTimeFormatter STEP_TIME_IN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSSSSS][XXX][XX]");
    private static final DateTimeFormatter STEP_TIME_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    private static JsonObject step(JsonObject d, JsonObject in, int count) {
        JsonObject s = J.fill(in.deepCopy(), J.o("code", 1000, "position", 0, "direction", "forward", "water_key", false,
                "accessory1", false, "accessory2", false, "accessory3", false, "accessory4", false, "accessory5", false, "rate", 1.0,
                "start_date_time", Store.iso(Store.now()), "goto_plan", 0, "goto_step", 0, "auto_reverse", false, "send_alert", false,
                "enable_auto_update", false, "auto_date_set", false, "use_last_direction", false, "stop_after", false, "soak_time_min", 0));
        // Any ISO-8601 offset in, "+0000" out: the form both Android's and the JVM's "ZZZZZ" parsers read.
        s.addProperty("start_date_time", OffsetDateTime.parse(J.s(s, "start_date_time"), STEP_TIME_IN).format(STEP_TIME_OUT));
        int code = J.i(s, "code", 1000);
        if (code < 0 || (code > 5 && code != 1000)) throw J.bad("Unknown step code " + code, "code");
        if (code != 3 && (J.d(s, "rate", 1) <= 0 || J.d(s, "rate", 1) > 1)) throw J.bad("Rate must be between 1 and 100 %", "rate");
        if (code == 3 && (J.i(s, "goto_step", 0) < 0 || J.i(s, "goto_step", 0) >= count)) throw J.bad("Go-to step is out of range", "goto_step");
        s.add("capabilities", Dashboards.plansCaps(d));
        return s;
    }

    static JsonElement handle(Store s, ApiStandIn.Req r, JsonObject d) {
        String sub = r.seg(2), id = r.seg(3);
        if (r.seg.length > 5) return ApiStandIn.UNHANDLED;
        switch (sub) {
            case "sectional-plans": case "advanced-plans": {
                boolean sec = sub.startsWith("sectional");
                JsonArray plans = J.arr(d, sec ? "sectional_plans" : "advanced_plans");
                if (id == null) {
                    if (r.is("POST")) {
                        String name = J.s(r.obj(), "name", "").trim();
                        if (name.isEmpty()) throw J.bad("A plan name is required", "name");
                        for (JsonElement e : plans) if (name.equalsIgnoreCase(J.s(e.getAsJsonObject(), "name"))) throw J.bad("A plan named " + name + " exists", "name");
                        if (plans.size() >= (sec ? 10 : 9)) throw J.bad("No room for another plan on this controller", "name");
                        JsonObject p = sec ? J.o("id", s.newId(), "name", name, "forward", J.a(), "reverse", J.a()) : J.o("id", s.newId(), "name", name, "steps", J.a());
                        plans.add(p);
                        s.touch(d);
                        return J.o("id", J.i(p, "id", 0), "name", name);
                    }
                    if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                    JsonArray out = new JsonArray();
                    for (JsonElement e : plans) out.add(J.o("id", J.i(e.getAsJsonObject(), "id", 0), "name", J.s(e.getAsJsonObject(), "name")));
                    return out;
                }
                JsonObject p = find(plans, id);
                if (r.is("DELETE")) {
                    plans.remove(p);
                    s.touch(d);
                    return sec ? J.o("forward", J.a(), "reverse", J.a()) : new JsonArray();
                }
                if (r.is("PUT")) {
                    boolean lin = Dashboards.linear(d);
                    double max = lin ? J.d(J.obj(d, "lateral"), "length", 400) : 360;
                    if (sec) {
                        p.add("forward", areas(r.obj().get("forward"), lin, max));
                        p.add("reverse", areas(r.obj().get("reverse"), lin, max));
                    } else {
                        JsonArray steps = new JsonArray();
                        JsonArray in = r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
                        for (JsonElement e : in) steps.add(step(d, e.getAsJsonObject(), in.size()));
                        p.add("steps", steps);
                    }
                    s.touch(d);
                } else if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                if (sec) return J.o("forward", areas(p.get("forward"), false, 1e9), "reverse", areas(p.get("reverse"), false, 1e9));
                JsonArray steps = new JsonArray();
                for (JsonElement e : J.arr(p, "steps")) steps.add(step(d, e.getAsJsonObject(), Integer.MAX_VALUE));
                return steps;
            }
            case "plan": return vriPlan(s, r, d, id);
            case "definition": return definitionRoute(s, r, d, id);
            default: return ApiStandIn.UNHANDLED;
        }
    }

    // ---- VRI ----

    private static double maxDepth(JsonObject plan) {
        double max = 0;
        boolean any = false;
        for (JsonElement e : J.arr(plan, "features")) {
            JsonObject p = J.obj(e.getAsJsonObject(), "properties");
            if (p != null && "application".equals(J.s(p, "type", "application")) && J.has(p, "application_depth")) {
                max = Math.max(max, J.d(p, "application_depth", 0));
                any = true;
            }
        }
        return any ? max : J.d(J.kid(plan, "properties"), "max_depth", 0);
    }

    private static JsonObject planOut(JsonObject plan, int sys) {
        JsonObject out = plan.deepCopy();
        out.remove("uploaded_ms");
        JsonObject props = J.kid(out, "properties");
        props.add("max_depth", Units.uom("depth", maxDepth(plan), sys));
        for (JsonElement e : J.arr(out, "features")) {
            JsonObject p = J.obj(e.getAsJsonObject(), "properties");
            if (p != null && p.has("application_depth")) p.add("application_depth", Units.uom("depth", J.dn(p, "application_depth"), sys));
        }
        return out;
    }

    private static JsonElement vriPlan(Store s, ApiStandIn.Req r, JsonObject d, String name) {
        JsonObject plans = J.kid(d, "vri_plans");
        JsonObject v = J.kid(d, "vri");
        if (name == null) {
            if (!r.is("GET")) return ApiStandIn.UNHANDLED;
            s.settle(d, "sync");
            JsonObject host = s.devices.get(J.i(d, "attached_to", -1));
            String current = J.s(Dashboards.vri(s, d, r.user), "current_plan");
            JsonArray out = new JsonArray();
            for (String n : plans.keySet()) {
                JsonObject p = plans.getAsJsonObject(n);
                out.add(J.o("editable", !n.equals(current) || host == null || !Dashboards.irrigating(host),
                        "uploaded_time", J.has(p, "uploaded_ms") ? Store.iso(p.get("uploaded_ms").getAsLong()) : null, "name", n,
                        "is_selected", n.equals(current) || n.equals(J.s(v, "normal_plan")),
                        "properties", J.o("max_depth", Units.uom("depth", maxDepth(p), r.sys()), "plan_type", J.s(J.kid(p, "properties"), "plan_type", "FullVRI"))));
            }
            return out;
        }
        JsonObject plan = J.obj(plans, name);
        if (r.is("PUT")) {
            JsonObject b = r.obj().deepCopy();
            if (!J.has(b, "features")) throw J.bad("A plan needs features", "features");
            JsonObject props = J.kid(b, "properties");
            if (props.get("max_depth") != null && props.get("max_depth").isJsonObject()) props.add("max_depth", J.v(Units.si(props.get("max_depth"), "depth")));
            if (!J.has(props, "plan_type")) props.addProperty("plan_type", plan == null ? "FullVRI" : J.s(J.kid(plan, "properties"), "plan_type", "FullVRI"));
            for (JsonElement e : J.arr(b, "features")) {
                JsonObject p = J.obj(e.getAsJsonObject(), "properties");
                if (p != null && p.has("application_depth")) p.add("application_depth", J.v(Units.si(p.get("application_depth"), "depth")));
                if (p != null) p.remove("temp_id");
            }
            b.remove("bbox");
            plans.add(name, b);
            J.kid(d, "vri_definition").addProperty("definition_synchronised", false);
            s.touch(d);
            return planOut(b, r.sys());
        }
        if (!r.is("GET")) return ApiStandIn.UNHANDLED;
        if (plan == null) throw J.notFound("VRI plan " + name);
        return planOut(plan, r.sys());
    }

    /** The stored VRI definition (SI) with its defaults. */
    static JsonObject definition(Store s, JsonObject d) {
        return J.fill(J.kid(d, "vri_definition"), J.o("irrigated_area", "Full circle", "definition_version", 1, "max_flowrate", 0.063,
                "min_flowrate", 0.006, "application_depth100", 0.0064, "max_speed", 0.06, "definition_synchronised", true,
                "machine_type", J.s(J.kid(d, "vri"), "mode", "Pivot")));
    }

    private static JsonElement definitionRoute(Store s, ApiStandIn.Req r, JsonObject d, String act) {
        JsonObject def = definition(s, d);
        if ("sync".equals(act)) {
            if (!r.is("POST")) return ApiStandIn.UNHANDLED;
            s.send(d, "sync", () -> {
                def.addProperty("definition_synchronised", true);
                JsonObject plans = J.kid(d, "vri_plans");
                for (String n : plans.keySet()) plans.getAsJsonObject(n).addProperty("uploaded_ms", Store.now());
                return null;
            });
            return JsonNull.INSTANCE;
        }
        if (act != null) return ApiStandIn.UNHANDLED;
        if (r.is("PUT")) {
            JsonObject b = Units.in(r.obj());
            for (String k : new String[]{"irrigated_area", "max_flowrate", "min_flowrate", "application_depth100", "max_speed", "machine_type"})
                if (J.has(b, k)) def.add(k, b.get(k));
            if (J.d(def, "min_flowrate", 0) > J.d(def, "max_flowrate", 1)) throw J.bad("Minimum flow rate exceeds the maximum", "min_flowrate");
            def.addProperty("definition_version", J.i(def, "definition_version", 1) + 1);
            def.addProperty("definition_synchronised", false);
            s.touch(d);
        } else if (!r.is("GET")) return ApiStandIn.UNHANDLED;
        JsonObject rs = s.settle(d, "sync").deepCopy();
        JsonObject out = Units.out(def, r.sys());
        out.addProperty("account_device_id", Store.id(d));
        out.add("sync", rs);
        out.add("remote_status", rs);
        return out;
    }
}
