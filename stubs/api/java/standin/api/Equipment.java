/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: equipment lists (filters, paging, bbox), map markers, search suggestions, creating RTUs
 * and account devices, and the device record account-device/{id}.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class Equipment {
    private Equipment() {}

    static JsonArray groupsOf(Store s, JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement g : J.arr(d, "groups")) {
            JsonObject go = s.groups.get(g.getAsInt());
            if (go != null) out.add(J.o("id", J.i(go, "id", 0), "name", J.s(go, "name")));
        }
        return out;
    }

    /** One list item with the preview that fits its kind. */
    static JsonObject item(Store s, JsonObject d, JsonObject user) {
        JsonObject acct = s.account(J.i(d, "account_id", 0));
        String kind = Store.kind(d);
        JsonObject preview = null, m2 = null, field = null, vri = null, pump = null;
        switch (kind) {
            case "field": field = Fields.dashboard(s, d, user); break;
            case "vri": vri = Dashboards.vri(s, d, user); break;
            case "pump": pump = Dashboards.pumpPreview(s, d, user); break;
            case "m2": m2 = Dashboards.m2(s, d, user); break;
            default:
                preview = Dashboards.preview(s, d, user);
                JsonObject v = s.devices.get(J.i(d, "attached_vri_id", -1));
                if (v != null) vri = Dashboards.vri(s, v, user);
        }
        String rtu = J.s(d, "rtu_status", "online");
        return J.o("id", Store.id(d), "name", J.s(d, "name"), "account_id", J.i(d, "account_id", 0),
                "account_name", acct == null ? null : J.s(acct, "name"), "device_id", J.i(d, "device_id", 0),
                "device_type", J.s(d, "device_type"), "device_version", J.s(d, "device_version"),
                "firmware_type", J.s(d, "firmware_type"), "equipment_type", J.s(d, "equipment_type"),
                "rtu_id", J.i(d, "rtu_id", 0), "rtu_status", rtu, "is_online", rtu.startsWith("online"),
                "latitude", J.dn(d, "latitude"), "longitude", J.dn(d, "longitude"),
                "has_level1_alert", Dashboards.alert(s, d), "subscription_status", J.b(d, "has_subscription", true),
                "updated", Store.iso(d.get("updated_ms").getAsLong()), "groups", groupsOf(s, d),
                "irrigation_dashboard", preview, "pump_dashboard", pump, "m2_dashboard", m2,
                "vri_controller_dashboard", vri, "field", field);
    }

    private static boolean contains(String hay, String needle) {
        return hay != null && hay.toLowerCase().contains(needle.toLowerCase());
    }

    private static List<JsonObject> filtered(Store s, ApiStandIn.Req r, JsonArray bbox) {
        Set<Integer> accts = s.visibleAccounts(r.user);
        List<Integer> typeIds = new ArrayList<>();
        for (String t : r.qa("type-id")) typeIds.add(Integer.parseInt(t.trim()));
        List<String> types = r.qa("type");
        String group = r.q("group"), name = r.q("name"), search = r.q("search");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.devices.values()) {
            if (!accts.contains(J.i(d, "account_id", 0)) || J.has(d, "attached_to")) continue;
            if (!typeIds.isEmpty() && !typeIds.contains(J.i(d, "device_id", 0))) continue;
            if (!types.isEmpty() && types.stream().noneMatch(t -> t.equalsIgnoreCase(J.s(d, "equipment_type", ""))
                    || t.equalsIgnoreCase(J.s(d, "device_type", "")))) continue;
            JsonArray groups = groupsOf(s, d);
            if (group != null && !group.isEmpty() && !hasGroup(groups, g -> g.equalsIgnoreCase(group))) continue;
            if (name != null && !name.isEmpty() && !contains(J.s(d, "name"), name)) continue;
            if (search != null && !search.isEmpty() && !contains(J.s(d, "name"), search)
                    && !contains(J.s(d, "equipment_type"), search) && !hasGroup(groups, g -> contains(g, search))) continue;
            if (bbox != null && bbox.size() == 4) {
                Double lng = J.dn(d, "longitude"), lat = J.dn(d, "latitude");
                if (lng == null || lat == null || lng < bbox.get(0).getAsDouble() || lat < bbox.get(1).getAsDouble()
                        || lng > bbox.get(2).getAsDouble() || lat > bbox.get(3).getAsDouble()) continue;
            }
            out.add(d);
        }
        out.sort((a, b) -> J.s(a, "name", "").compareToIgnoreCase(J.s(b, "name", "")));
        return out;
    }

    private static boolean hasGroup(JsonArray groups, java.util.function.Predicate<String> p) {
        for (JsonElement g : groups) if (p.test(J.s(g.getAsJsonObject(), "name", ""))) return true;
        return false;
    }

    /** account-device/list and list-bbox: filtered, then paged by limit and 0-based page. */
    static JsonElement list(Store s, ApiStandIn.Req r, JsonArray bbox) {
        List<JsonObject> all = filtered(s, r, bbox);
        int limit = r.q("limit") == null ? all.size() : Math.max(0, Integer.parseInt(r.q("limit")));
        int page = r.q("page") == null ? 0 : Math.max(0, Integer.parseInt(r.q("page")));
        JsonArray out = new JsonArray();
        for (int i = page * limit; i < all.size() && i < (page + 1) * (long) limit; i++) out.add(item(s, all.get(i), r.user));
        return out;
    }

    static JsonElement markers(Store s, ApiStandIn.Req r) {
        JsonArray coors = new JsonArray();
        for (JsonObject d : filtered(s, r, null))
            if (J.has(d, "latitude") && J.has(d, "longitude")) coors.add(J.a(J.d(d, "longitude", 0), J.d(d, "latitude", 0)));
        return J.o("coors", coors);
    }

    static JsonElement suggest(Store s, ApiStandIn.Req r) {
        String q = r.q("search") == null ? "" : r.q("search");
        Set<String> types = new TreeSet<>(String.CASE_INSENSITIVE_ORDER), names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER),
                groups = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        Set<Integer> accts = s.visibleAccounts(r.user);
        for (JsonObject d : s.devices.values()) {
            if (!accts.contains(J.i(d, "account_id", 0)) || J.has(d, "attached_to")) continue;
            if (contains(J.s(d, "equipment_type"), q)) types.add(J.s(d, "equipment_type"));
            if (contains(J.s(d, "name"), q)) names.add(J.s(d, "name"));
            for (JsonElement g : groupsOf(s, d)) if (contains(J.s(g.getAsJsonObject(), "name"), q)) groups.add(J.s(g.getAsJsonObject(), "name"));
        }
        return J.o("type", toArray(types), "name", toArray(names), "group", toArray(groups));
    }

    private static JsonArray toArray(Set<String> set) { JsonArray a = new JsonArray(); set.forEach(a::add); return a; }

    // ---- creation ----

    private static int accountFor(Store s, ApiStandIn.Req r, JsonObject b) {
        int acct = J.i(b, "account_id", 0);
        if (acct == 0) acct = J.i(r.user, "account_id", 0);
        if (!s.visibleAccounts(r.user).contains(acct)) throw J.bad("Unknown account " + acct, "account_id");
        return acct;
    }

    static JsonObject rtuJson(JsonObject rtu) {
        return rtu == null ? null : J.o("id", J.i(rtu, "id", 0), "mfg_rtu_id", J.i(rtu, "mfg_rtu_id", 0), "account_id", J.i(rtu, "account_id", 0),
                "rtu_type", J.s(rtu, "rtu_type"), "rtu_version", J.s(rtu, "rtu_version", ""), "name", J.s(rtu, "name", ""), "uid", J.s(rtu, "uid", ""));
    }

    static JsonElement createRtu(Store s, ApiStandIn.Req r) {
        JsonObject b = r.obj();
        String uid = J.s(b, "uid", "").trim();
        if (uid.isEmpty()) throw J.bad("A serial number is required", "uid");
        if (!uid.equals("FIELD")) for (JsonObject o : s.rtus.values())
            if (uid.equalsIgnoreCase(J.s(o, "uid", ""))) throw J.bad("Serial number " + uid + " is already registered", "uid");
        JsonObject rtu = J.o("id", s.newId(), "mfg_rtu_id", J.i(b, "mfg_rtu_id", 0), "account_id", accountFor(s, r, b),
                "rtu_type", J.s(b, "rtu_type", "Pivot Watch"), "rtu_version", J.s(b, "rtu_version", ""), "name", J.s(b, "name", ""), "uid", uid);
        s.rtus.put(J.i(rtu, "id", 0), rtu);
        return rtuJson(rtu);
    }

    static JsonElement createDevice(Store s, ApiStandIn.Req r) {
        JsonObject b = r.obj();
        int acct = accountFor(s, r, b), typeId = J.i(b, "device_id", 0);
        JsonObject rtu = s.rtus.get(J.i(b, "rtu_id", -1));
        if (rtu == null) throw J.bad("Unknown RTU " + J.s(b, "rtu_id"), "rtu_id");
        if (typeId == 0) throw J.bad("device_id is required", "device_id");
        String name = J.s(b, "name", "").trim();
        if (name.isEmpty()) throw J.bad("A name is required", "name");
        JsonObject d = J.o("id", s.newId(), "account_id", acct, "rtu_id", J.i(rtu, "id", 0), "device_id", typeId, "name", name,
                "rtu_status", "online", "has_subscription", true, "groups", J.a(), "timezone", "UTC", "language", "en", "hour_format", "0",
                "measurement_sys_id", String.valueOf(Store.sys(r.user)), "updated_ms", Store.now());
        if (typeId == 38) {
            d.addProperty("device_type", "Other");
            d.addProperty("equipment_type", "Field");
        } else {
            String dt = J.s(b, "device_type", "PWATCH");
            d.addProperty("device_type", dt);
            d.addProperty("device_version", J.s(b, "device_version", "1.0"));
            d.addProperty("firmware_type", J.s(b, "device_version", "1.0"));
            d.addProperty("equipment_type", J.s(b, "equipment_type", dt.equals("HOSEREEL") ? "Lateral" : "Pivot"));
            double lat = 0, lng = 0;
            int n = 0;
            for (JsonObject o : s.devices.values())
                if (J.i(o, "account_id", 0) == acct && J.has(o, "latitude")) { lat += J.d(o, "latitude", 0); lng += J.d(o, "longitude", 0); n++; }
            d.addProperty("latitude", n == 0 ? 0 : lat / n);
            d.addProperty("longitude", n == 0 ? 0 : lng / n);
        }
        s.devices.put(Store.id(d), d);
        JsonObject out = item(s, d, r.user);
        out.addProperty("account_device_id", Store.id(d));
        return out;
    }

    /** account-device/{id}: GET and PUT of the device record (EquipmentSettings). */
    static JsonElement record(Store s, ApiStandIn.Req r, JsonObject d) {
        if (r.is("PUT")) {
            JsonObject b = r.obj();
            if (J.has(b, "name")) {
                if (J.s(b, "name").trim().isEmpty()) throw J.bad("A name is required", "name");
                d.addProperty("name", J.s(b, "name").trim());
            }
            for (String k : new String[]{"latitude", "longitude"}) if (J.has(b, k)) d.addProperty(k, J.d(b, k, 0));
            for (String k : new String[]{"device_type", "timezone", "measurement_sys_id", "language", "hour_format"})
                if (J.has(b, k)) d.addProperty(k, J.s(b, k));
            s.touch(d);
        } else if (!r.is("GET")) return ApiStandIn.UNHANDLED;
        return J.o("rtu", rtuJson(s.rtus.get(J.i(d, "rtu_id", -1))), "name", J.s(d, "name"), "latitude", J.d(d, "latitude", 0),
                "longitude", J.d(d, "longitude", 0), "device_type", J.s(d, "device_type"), "timezone", J.s(d, "timezone", "UTC"),
                "measurement_sys_id", J.s(d, "measurement_sys_id", "1"), "language", J.s(d, "language", "en"),
                "hour_format", J.s(d, "hour_format", "0"));
    }
}
