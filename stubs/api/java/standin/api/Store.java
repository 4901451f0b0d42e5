/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: the in-memory store loaded from seed.json (users, tokens, accounts, RTUs, devices,
 * notifications, weather stations, kept documents) and the remote-status state machine.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Store {
    /** Something a device does once a command reaches it; returns a failure reason or null. */
    interface Action { String run(); }

    final Map<String, JsonObject> users = new LinkedHashMap<>();      // by lower-case username
    final Map<String, String> tokens = new HashMap<>();               // token -> lower-case username
    final Map<Integer, JsonObject> accounts = new TreeMap<>();
    final Map<Integer, JsonObject> groups = new TreeMap<>();
    final Map<Integer, JsonObject> rtus = new TreeMap<>();
    final Map<Integer, JsonObject> devices = new TreeMap<>();
    final List<JsonObject> stations = new ArrayList<>();
    final JsonArray notifications = new JsonArray();
    final Map<String, JsonElement> kept = new HashMap<>();
    private final Map<String, List<Action>> pending = new HashMap<>();
    private final Map<String, Long> sentAt = new HashMap<>();
    private int nextId = 5000;
    long request;                                                      // number of the request being served

    Store(Path seedPath) throws IOException {
        JsonObject seed = J.parse(new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = now();
        for (JsonElement e : J.arr(seed, "accounts")) put(accounts, e.getAsJsonObject());
        for (JsonElement e : J.arr(seed, "groups")) put(groups, e.getAsJsonObject());
        for (JsonElement e : J.arr(seed, "rtus")) put(rtus, e.getAsJsonObject());
        for (JsonElement e : J.arr(seed, "weather_stations")) stations.add(e.getAsJsonObject());
        for (JsonElement e : J.arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(J.s(u, "username").toLowerCase(), u);
        }
        for (JsonElement e : J.arr(seed, "devices")) {
            JsonObject d = e.getAsJsonObject();
            put(devices, d);
            d.addProperty("updated_ms", now - 60000L * J.i(d, "minutes_ago", 5));
            for (JsonElement h : J.arr(d, "history")) {
                JsonObject ho = h.getAsJsonObject();
                ho.addProperty("created_ms", now - (long) (3600000L * J.d(ho, "hours_ago", 1)));
            }
        }
        for (JsonElement e : J.arr(seed, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("created_ms", now - 60000L * J.i(n, "minutes_ago", 10));
            notifications.add(n);
            nextId = Math.max(nextId, J.i(n, "id", 0) + 1);
        }
    }

    private void put(Map<Integer, JsonObject> map, JsonObject o) {
        int id = J.i(o, "id", 0);
        map.put(id, o);
        nextId = Math.max(nextId, id + 1);
    }

    synchronized int newId() { return nextId++; }

    // ---- users and visibility ----

    JsonObject userByToken(String token) {
        String u = token == null ? null : tokens.get(token);
        return u == null ? null : users.get(u);
    }

    JsonObject account(int id) { return accounts.get(id); }

    /** The user's own account and, for a dealer, the accounts under it. */
    Set<Integer> visibleAccounts(JsonObject user) {
        Set<Integer> out = new LinkedHashSet<>();
        int own = J.i(user, "account_id", 0);
        out.add(own);
        for (JsonObject a : accounts.values()) if (J.i(a, "parent_id", -1) == own) out.add(J.i(a, "id", 0));
        return out;
    }

    JsonObject dev(int id, JsonObject user) {
        JsonObject d = devices.get(id);
        if (d == null || (user != null && !visibleAccounts(user).contains(J.i(d, "account_id", 0)))) throw J.notFound("Account device " + id);
        return d;
    }

    static int id(JsonObject o) { return J.i(o, "id", 0); }

    /** What a device is: field, vri, pump, m2, lateral, hosereel or pivot. */
    static String kind(JsonObject d) {
        String et = J.s(d, "equipment_type", ""), dt = J.s(d, "device_type", "");
        if (J.i(d, "device_id", 0) == 38) return "field";
        if ("HOSEREEL".equalsIgnoreCase(dt)) return "hosereel";
        if (et.contains("VRI")) return "vri";
        if (et.contains("Pump")) return "pump";
        if (et.startsWith("M2")) return "m2";
        if (et.equalsIgnoreCase("Lateral")) return "lateral";
        return "pivot";
    }

    static boolean series500700(JsonObject d) {
        String dt = J.s(d, "device_type", "");
        return dt.equals("700SERIES") || dt.equals("500SERIES");
    }

    static int sys(JsonObject user) { return user == null ? 1 : J.i(user, "measurement_sys_id", 1); }

    void touch(JsonObject d) { d.addProperty("updated_ms", now()); }

    void notify(JsonObject d, JsonObject user, String message) {
        notifications.add(J.o("id", newId(), "account_device_id", id(d), "contact_id", user == null ? 0 : J.i(user, "contact_id", 0),
                "created_ms", now(), "equipment_type", J.s(d, "equipment_type"), "message", J.s(d, "name") + ": " + message, "url", null));
    }

    // ---- remote status: apply/poll -> "sending"; a later read -> "success" (or "failed") ----

    JsonObject rs(JsonObject d, String key) {
        JsonObject all = J.kid(d, "remote_status");
        JsonObject r = J.obj(all, key);
        if (r == null) {
            r = J.o("timestamp", iso(J.has(d, "updated_ms") ? d.get("updated_ms").getAsLong() : now()), "state", "success", "percent", 100.0, "failure_reason", null);
            all.add(key, r);
        }
        return r;
    }

    /** Marks a command as sent to the device; {@code action} runs when a later request reads its status. */
    void send(JsonObject d, String key, Action action) {
        String k = id(d) + "/" + key;
        JsonObject r = rs(d, key);
        if (!"sending".equals(J.s(r, "state"))) pending.remove(k);
        if (action != null) pending.computeIfAbsent(k, x -> new ArrayList<>()).add(action);
        sentAt.put(k, request);
        r.addProperty("state", "sending");
        r.addProperty("percent", 0.0);
        r.addProperty("timestamp", iso(now()));
        r.add("failure_reason", null);
    }

    /** Reads a status; a command sent by an earlier request is carried out now. */
    JsonObject settle(JsonObject d, String key) {
        String k = id(d) + "/" + key;
        JsonObject r = rs(d, key);
        if (!"sending".equals(J.s(r, "state")) || sentAt.getOrDefault(k, -1L) >= request) return r;
        String rtu = J.s(d, "rtu_status", "online");
        String failure = rtu.equals("offline") ? "rtu-offline" : rtu.equals("powered_off") ? "rtu-powered-off" : null;
        List<Action> actions = pending.remove(k);
        if (failure == null && actions != null) for (Action a : actions) { String f = a.run(); if (f != null) failure = f; }
        r.addProperty("state", failure == null ? "success" : "failed");
        r.addProperty("percent", failure == null ? 100.0 : 0.0);
        r.addProperty("timestamp", iso(now()));
        r.add("failure_reason", J.v(failure));
        if (failure == null) touch(d);
        return r;
    }

    // ---- time ----

    static long now() { return System.currentTimeMillis(); }

    private static final DateTimeFormatter OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter MICRO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter MICRO_RFC822 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxx").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    /** "2024-05-01T10:00:00+00:00" */
    static String iso(long ms) { return OFFSET.format(Instant.ofEpochMilli(ms)); }

    /** "2024-05-01T10:00:00.000000+00:00" */
    static String isoMicro(long ms) { return MICRO.format(Instant.ofEpochMilli(ms)); }

    /** "2024-05-01T10:00:00.000000+0000": the battery time; its fraction is zeros, as the app reads those digits as milliseconds */
    static String isoMicroRfc822(long ms) { return MICRO_RFC822.format(Instant.ofEpochMilli(ms - ms % 1000)); }

    /** "2024-05-01T10:00:00" (UTC, no zone) */
    static String local(long ms) { return LOCAL.format(Instant.ofEpochMilli(ms)); }

    static LocalDate today() { return LocalDate.now(ZoneOffset.UTC); }

    static long ms(LocalDate day, int hour) { return day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + hour * 3600000L; }

    static LocalDate day(long ms) { return Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).toLocalDate(); }

    /** Parses the app's date strings: "yyyy-MM-dd", "yyyy-MM-ddTHH:mm:ss" with or without an offset. */
    static LocalDate parseDay(String s) {
        if (s == null || s.length() < 10) return null;
        try { return LocalDate.parse(s.substring(0, 10)); } catch (RuntimeException e) { return null; }
    }
}
