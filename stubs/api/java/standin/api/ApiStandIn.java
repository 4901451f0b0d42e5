/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: the HTTP server on 127.0.0.1, request parsing, token auth, routing, and the account
 * endpoints (token, profile, settings, password-reset, notification, account, rtu).
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiStandIn {
    /** Returned by a handler that does not serve the path: the generic keep-and-return rule applies. */
    static final JsonElement UNHANDLED = new JsonPrimitive("unhandled");

    private final HttpServer server;
    final Store store;

    /** One parsed request. */
    static final class Req {
        String method;
        String[] seg;
        Map<String, List<String>> query = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        JsonObject user;
        String base;
        String path;

        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }

        List<String> qa(String k) { return query.getOrDefault(k, Collections.emptyList()); }

        JsonObject obj() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }

        boolean is(String m) { return method.equals(m); }

        String seg(int i) { return i < seg.length ? seg[i] : null; }

        int sys() { return Store.sys(user); }
    }

    private ApiStandIn(int port, Path seed) throws IOException {
        store = new Store(seed);
        Fields.initAll(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static ApiStandIn start(int port, Path seed) {
        try {
            return new ApiStandIn(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in: " + e.getMessage(), e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        String seed = "stubs/api/seed.json";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--seed")) seed = args[++i];
        }
        ApiStandIn api = start(port, Paths.get(seed));
        System.out.println(api.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            List<String> segs = new ArrayList<>();
            for (String s : r.path.split("/")) if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            r.seg = segs.toArray(new String[0]);
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String p : rq.split("&")) {
                if (p.isEmpty()) continue;
                int eq = p.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? p : p.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8);
                r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                r.body = J.parse(text);
            } catch (RuntimeException e) {
                throw J.bad("Body is not JSON", null);
            }
            r.base = baseUrl();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.regionMatches(true, 0, "linc ", 0, 5) ? auth.substring(5).trim() : null;
            synchronized (store) {
                store.request++;
                r.user = store.userByToken(token);
                out = route(r);
            }
        } catch (J.ApiError e) {
            status = e.status;
            out = e.body;
        } catch (RuntimeException e) {
            status = 500;
            out = J.o("error_info", "Stand-in error: " + e, "type_error", "server", "attribute", null);
        }
        byte[] bytes = out == null || out.isJsonNull() ? new byte[0] : J.str(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    // ---- routing ----

    private JsonElement route(Req r) {
        String top = r.seg(0);
        if (top == null) throw J.notFound("Path");
        if (top.equals("token") && r.is("POST")) return login(r);
        if (top.equals("password-reset") && r.is("POST")) return passwordReset(r);
        if (r.user == null) throw new J.ApiError(401, "Not authenticated", "unauthorized", null);
        JsonElement res = UNHANDLED;
        switch (top) {
            case "profile": if (r.is("GET") && r.seg.length == 1) res = profile(r.user); break;
            case "settings": if (r.seg.length == 1) res = settings(r); break;
            case "notification": if (r.is("GET")) res = notifications(r); break;
            case "account": if (r.is("GET")) res = accounts(r); break;
            case "rtu": if (r.is("POST")) res = Equipment.createRtu(store, r); break;
            case "account-device": res = accountDevice(r); break;
            default: break;
        }
        return res == UNHANDLED ? kept(r) : res;
    }

    private JsonElement accountDevice(Req r) {
        String s1 = r.seg(1);
        if (s1 == null) return r.is("POST") ? Equipment.createDevice(store, r) : UNHANDLED;
        switch (s1) {
            case "list":
                if (r.seg.length == 2 && r.is("GET")) return Equipment.list(store, r, null);
                if ("map".equals(r.seg(2))) return Equipment.markers(store, r);
                if ("fuzzy-suggest".equals(r.seg(2))) return Equipment.suggest(store, r);
                return UNHANDLED;
            case "list-bbox": return r.is("POST") ? Equipment.list(store, r, r.obj().getAsJsonArray("bbox")) : UNHANDLED;
            case "power-switch": return r.is("PUT") ? Dashboards.powerSwitch(store, r) : UNHANDLED;
            default: break;
        }
        int id;
        try { id = Integer.parseInt(s1); } catch (NumberFormatException e) { return UNHANDLED; }
        JsonObject d = store.dev(id, r.user);
        String sub = r.seg(2);
        if (sub == null) return Equipment.record(store, r, d);
        switch (sub) {
            case "dashboard": case "remote-lockout": case "history":
                return Store.kind(d).equals("field") && sub.equals("dashboard") ? Fields.handle(store, r, d) : Dashboards.handle(store, r, d);
            case "options": case "barriers": case "pivot-settings": case "gps-config": case "load-management":
            case "reporting-settings": case "general-properties": case "pump-settings": case "expansion":
            case "endgun": case "offline-config":
                return Blocks.handle(store, r, d);
            case "sectional-plans": case "advanced-plans": case "plan": case "definition":
                return Plans.handle(store, r, d);
            default:
                return Fields.handle(store, r, d);
        }
    }

    /** Generic rule: what is PUT or POSTed under a path is kept and returned on GET of that path. */
    private JsonElement kept(Req r) {
        String key = String.join("/", r.seg);
        if (r.is("PUT") || r.is("POST")) {
            store.kept.put(key, r.body.deepCopy());
            return r.body;
        }
        if (r.is("DELETE")) return store.kept.remove(key) == null ? JsonNull.INSTANCE : J.o();
        JsonElement e = store.kept.get(key);
        if (e == null) throw J.notFound("Path /" + key);
        return e;
    }

    // ---- account endpoints ----

    private JsonElement login(Req r) {
        JsonObject b = r.obj();
        String name = J.s(b, "username", "").trim().toLowerCase();
        JsonObject u = store.users.get(name);
        if (u == null || !J.s(u, "password", "").equals(J.s(b, "password")))
            throw new J.ApiError(401, "Username or password incorrect", "unauthorized", "password");
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, name);
        return J.o("id", token, "contact_id", J.i(u, "contact_id", 0));
    }

    private JsonElement passwordReset(Req r) {
        String name = J.s(r.obj(), "username", "").trim().toLowerCase();
        JsonObject u = store.users.get(name);
        if (u == null) throw new J.ApiError(404, "No user found with username " + J.s(r.obj(), "username", ""), "not_found", "username");
        u.addProperty("password_reset_requested", Store.iso(Store.now()));
        return JsonNull.INSTANCE;
    }

    JsonObject profile(JsonObject u) {
        JsonObject a = store.account(J.i(u, "account_id", 0));
        return J.o("first_name", J.s(u, "first_name"), "last_name", J.s(u, "last_name"), "username", J.s(u, "username"),
                "measurement_sys_id", J.i(u, "measurement_sys_id", 1), "account", accountJson(a));
    }

    static JsonObject accountJson(JsonObject a) {
        return a == null ? null : J.o("id", J.i(a, "id", 0), "name", J.s(a, "name"), "account_role_id", J.i(a, "account_role_id", 5));
    }

    private static final String[] SETTING_FLAGS = {"notification_push_on", "notification_text_on", "notification_email_on",
            "alert_level_1_on", "alert_level_2_on", "alert_level_3_on"};

    private JsonElement settings(Req r) {
        JsonObject u = r.user;
        JsonObject flags = J.kid(u, "settings");
        if (r.is("PUT")) {
            JsonObject b = r.obj();
            if (J.has(b, "email")) {
                String email = J.s(b, "email").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw J.invalid("Please enter a valid email address", "email");
                u.addProperty("email", email);
            }
            if (J.has(b, "phone_number")) u.addProperty("phone_number", J.s(b, "phone_number"));
            for (String f : SETTING_FLAGS) if (J.has(b, f)) flags.addProperty(f, J.b(b, f, false));
        } else if (!r.is("GET")) return UNHANDLED;
        JsonObject s = J.o("username", J.s(u, "username"), "email", J.s(u, "email"), "phone_number", J.s(u, "phone_number"));
        for (String f : SETTING_FLAGS) s.addProperty(f, J.b(flags, f, false));
        return s;
    }

    private JsonElement notifications(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.notifications) {
            JsonObject n = e.getAsJsonObject();
            JsonObject d = store.devices.get(J.i(n, "account_device_id", -1));
            boolean mine = d != null ? store.visibleAccounts(r.user).contains(J.i(d, "account_id", 0))
                    : J.i(n, "contact_id", -1) == J.i(r.user, "contact_id", 0);
            if (mine) list.add(n);
        }
        list.sort((a, b) -> Long.compare(b.get("created_ms").getAsLong(), a.get("created_ms").getAsLong()));
        for (JsonObject n : list) {
            JsonObject d = store.devices.get(J.i(n, "account_device_id", -1));
            out.add(J.o("id", J.i(n, "id", 0), "account_device_id", d == null ? null : Store.id(d), "contact_id", J.i(n, "contact_id", 0),
                    "created", Store.isoMicro(n.get("created_ms").getAsLong()),
                    "equipment_type", d == null ? J.s(n, "equipment_type") : J.s(d, "equipment_type"),
                    "message", J.s(n, "message"), "url", J.s(n, "url")));
        }
        return out;
    }

    private JsonElement accounts(Req r) {
        String role = r.q("account-role");
        int limit = r.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("limit"));
        JsonArray out = new JsonArray();
        for (int id : store.visibleAccounts(r.user)) {
            JsonObject a = store.account(id);
            if (a == null || out.size() >= limit) continue;
            boolean customer = J.i(a, "account_role_id", 5) == 5;
            if (role == null || (role.equals("customer_account") == customer)) out.add(accountJson(a));
        }
        return out;
    }
}
