/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: small JSON helpers over Gson's tree model, and the errors handlers throw.
 */
package standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private J() {}

    /** An error answer: HTTP status plus the app's error body {error_info,type_error,attribute}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, String info, String type, String attribute) {
            this(status, info, o("error_info", info, "type_error", type, "attribute", attribute));
        }

        ApiError(int status, String info, JsonObject body) {
            super(info);
            this.status = status;
            this.body = body;
        }
    }

    static ApiError notFound(String what) { return new ApiError(404, what + " not found", "not_found", null); }

    static ApiError bad(String info, String attribute) { return new ApiError(400, info, "invalid", attribute); }

    /** A 422: the validation error envelope the app reads, with the message under the field it concerns. */
    static ApiError invalid(String info, String field) {
        JsonArray messages = new JsonArray();
        messages.add(info);
        return new ApiError(422, info, o("validation_error", o("message", "The given data was invalid.", "validations", o(field, messages))));
    }

    static JsonElement parse(String s) {
        if (s == null || s.trim().isEmpty()) return JsonNull.INSTANCE;
        return new JsonParser().parse(s);
    }

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        return new JsonPrimitive(x.toString());
    }

    /** Object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], v(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(v(x));
        return a;
    }

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    static String s(JsonObject o, String k) { return s(o, k, null); }

    static String s(JsonObject o, String k, String def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double dn(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return null;
        try { return o.get(k).getAsDouble(); } catch (NumberFormatException e) { return null; }
    }

    static double d(JsonObject o, String k, double def) { Double x = dn(o, k); return x == null ? def : x; }

    static int i(JsonObject o, String k, int def) { Double x = dn(o, k); return x == null ? def : (int) Math.round(x); }

    static boolean b(JsonObject o, String k, boolean def) {
        if (!has(o, k)) return def;
        JsonPrimitive p = o.getAsJsonPrimitive(k);
        return p.isBoolean() ? p.getAsBoolean() : (p.isNumber() ? p.getAsDouble() != 0 : Boolean.parseBoolean(p.getAsString()));
    }

    static Boolean bn(JsonObject o, String k) { return has(o, k) ? b(o, k, false) : null; }

    static JsonObject obj(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null; }

    /** Child object, created when missing. */
    static JsonObject kid(JsonObject o, String k) {
        JsonObject c = obj(o, k);
        if (c == null) { c = new JsonObject(); o.add(k, c); }
        return c;
    }

    /** Child array, created when missing. */
    static JsonArray arr(JsonObject o, String k) {
        if (has(o, k) && o.get(k).isJsonArray()) return o.getAsJsonArray(k);
        JsonArray a = new JsonArray();
        o.add(k, a);
        return a;
    }

    /** Shallow put of every key of {@code from} into {@code into}. */
    static JsonObject merge(JsonObject into, JsonObject from) {
        if (from != null) for (String k : from.keySet()) into.add(k, from.get(k).deepCopy());
        return into;
    }

    /** Adds the keys of {@code defaults} that {@code o} lacks (or holds as null). */
    static JsonObject fill(JsonObject o, JsonObject defaults) {
        for (String k : defaults.keySet()) if (!has(o, k)) o.add(k, defaults.get(k).deepCopy());
        return o;
    }

    static String str(JsonElement e) { return GSON.toJson(e); }

    static double clamp(double x, double lo, double hi) { return Math.max(lo, Math.min(hi, x)); }

    static double round(double x, int digits) { double f = Math.pow(10, digits); return Math.round(x * f) / f; }
}
