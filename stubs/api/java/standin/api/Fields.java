/*
 * Stand-in for the app's API server (the server that commands irrigation machines, which is not
 * rebuilt here): it serves the app's paths on this machine from seed data.
 * This file: fields (device 38) and the irrigation advisor. Boundary, soil and crop zones are
 * GeoJSON; weather comes from the nearest seeded weather station; a daily soil-water balance over
 * the last two weeks, from field capacity (reference ET x crop coefficient, rain, the attached
 * machine's irrigation history), gives the management zones, growth stages and the dashboard
 * numbers. Depths are metres, times seconds.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

final class Fields {
    private Fields() {}

    private static final double M_PER_DEG = 111320;

    // ---- seed preparation ----

    static void initAll(Store s) {
        for (JsonObject f : s.devices.values()) {
            if (!Store.kind(f).equals("field")) continue;
            JsonObject crop = J.obj(f, "crop");
            if (crop != null && !J.has(f, "crop_zones")) {
                JsonObject cz = boundary(s, f).deepCopy();
                int i = 0;
                for (JsonElement e : J.arr(cz, "features")) {
                    JsonObject feat = e.getAsJsonObject();
                    feat.addProperty("id", "cz-" + Store.id(f) + "-" + (++i));
                    JsonObject p = J.merge(new JsonObject(), crop);
                    p.addProperty("name", J.s(crop, "crop_type") + " " + i);
                    p.addProperty("plant_date", Store.local(Store.ms(Store.today().minusDays(J.i(crop, "plant_days_ago", 60)), 0)));
                    p.remove("plant_days_ago");
                    feat.add("properties", p);
                }
                f.add("crop_zones", cz);
                if (!J.has(f, "soil_zones")) f.add("soil_zones", soilDefault(s, f));
            }
            String fail = compute(s, f);
            if (fail == null) s.rs(f, "update").addProperty("timestamp", Store.iso(Store.now()));
        }
    }

    // ---- geometry ----

    private static JsonObject attached(Store s, JsonObject f) { return s.devices.get(J.i(f, "attached_irrigation_system_id", -1)); }

    private static JsonArray point(double lat, double lng, double north, double east) {
        return J.a(J.round(lng + east / (M_PER_DEG * Math.cos(Math.toRadians(lat))), 7), J.round(lat + north / M_PER_DEG, 7));
    }

    private static JsonObject polygonFc(JsonObject f, JsonArray ring, double area, double lat, double lng) {
        JsonObject props = J.o("name", J.s(f, "field_name", J.s(f, "name")), "area", J.round(area, 1), "srid", 4326,
                "centroid", J.a(lng, lat), "account_device_id", Store.id(f), "priority", 1);
        JsonObject feat = J.o("type", "Feature", "id", "b-" + Store.id(f), "geometry", J.o("type", "Polygon", "coordinates", J.a(ring)), "properties", props);
        return J.o("type", "FeatureCollection", "features", J.a(feat));
    }

    /** Stored boundary, else one drawn from the attached machine (circle or sector, or a lateral's rectangle). */
    static JsonObject boundary(Store s, JsonObject f) {
        if (J.obj(f, "boundary") != null) return f.getAsJsonObject("boundary");
        JsonObject m = attached(s, f);
        double lat = J.d(m == null ? f : m, "latitude", 0), lng = J.d(m == null ? f : m, "longitude", 0);
        JsonArray ring = new JsonArray();
        double area;
        if (m != null && Store.kind(m).equals("lateral")) {
            JsonObject l = J.kid(m, "lateral");
            double len = J.d(l, "length", 400), w = J.d(l, "width", 300), a = Math.toRadians(J.d(l, "angle", 0));
            double[][] c = {{-len / 2, -w / 2}, {len / 2, -w / 2}, {len / 2, w / 2}, {-len / 2, w / 2}, {-len / 2, -w / 2}};
            for (double[] p : c) ring.add(point(lat, lng, p[0] * Math.cos(a) - p[1] * Math.sin(a), p[0] * Math.sin(a) + p[1] * Math.cos(a)));
            area = len * w;
        } else {
            double r = m == null ? J.d(f, "radius", 300) : J.d(Blocks.cur(s, m, "pivot-settings"), "system_length", 400);
            JsonObject gp = m == null ? null : Blocks.cur(s, m, "general-properties");
            double from = J.d(gp, "map_field_start", 0), to = J.d(gp, "map_field_stop", 360);
            double sweep = ((to - from) % 360 + 360) % 360;
            if (sweep < 0.01) { from = 0; sweep = 360; } else ring.add(point(lat, lng, 0, 0));
            for (double t = 0; t <= sweep + 1e-9; t += Math.min(10, sweep / 12)) {
                double b = Math.toRadians(from + t);
                ring.add(point(lat, lng, r * Math.cos(b), r * Math.sin(b)));
            }
            ring.add(ring.get(0).deepCopy());
            area = Math.PI * r * r * sweep / 360;
        }
        return polygonFc(f, ring, area, lat, lng);
    }

    private static double[] location(Store s, JsonObject f) {
        JsonArray feats = J.arr(boundary(s, f), "features");
        if (feats.size() == 0) return new double[]{J.d(f, "latitude", 0), J.d(f, "longitude", 0)};
        JsonArray ring = feats.get(0).getAsJsonObject().getAsJsonObject("geometry").getAsJsonArray("coordinates").get(0).getAsJsonArray();
        double lat = 0, lng = 0;
        for (JsonElement p : ring) { lng += p.getAsJsonArray().get(0).getAsDouble(); lat += p.getAsJsonArray().get(1).getAsDouble(); }
        return new double[]{lat / ring.size(), lng / ring.size()};
    }

    private static JsonObject soilDefault(Store s, JsonObject f) {
        JsonObject fc = boundary(s, f).deepCopy();
        JsonObject soil = J.obj(f, "soil");
        for (JsonElement e : J.arr(fc, "features")) {
            JsonObject p = e.getAsJsonObject().getAsJsonObject("properties");
            p.addProperty("name", J.s(soil, "name", "Silt loam"));
            p.addProperty("soil_type", J.s(soil, "soil_type", "silt loam"));
            p.addProperty("available_water_capacity", J.d(soil, "available_water_capacity", 0.17));
        }
        return fc;
    }

    // ---- weather ----

    /** Nearest station within 300 km of the field. */
    private static JsonObject station(Store s, JsonObject f) {
        double[] at = location(s, f);
        JsonObject best = null;
        double bestKm = 300;
        for (JsonObject st : s.stations) {
            double dy = (J.d(st, "latitude", 0) - at[0]) * 111.32, dx = (J.d(st, "longitude", 0) - at[1]) * 111.32 * Math.cos(Math.toRadians(at[0]));
            double km = Math.hypot(dx, dy);
            if (km < bestKm) { bestKm = km; best = st; }
        }
        return best;
    }

    /** A station's day: [tmax °C, tmin °C, rain mm, probability, ET0 mm, RH, wind m/s, solar MJ/m²]; the table repeats. */
    private static double[] wx(JsonObject st, LocalDate day) {
        JsonArray days = J.arr(st, "days");
        long idx = ChronoUnit.DAYS.between(Store.today(), day) - J.i(st, "first_offset", 0);
        JsonArray row = days.get((int) Math.floorMod(idx, days.size())).getAsJsonArray();
        double[] out = new double[8];
        for (int i = 0; i < 8; i++) out[i] = i < row.size() ? row.get(i).getAsDouble() : 0;
        return out;
    }

    private static double gdu(double[] w) { return Math.max(0, (Math.min(w[0], 30) + Math.max(w[1], 10)) / 2 - 10); }

    private static String condition(double rainMm, double prob, boolean night) {
        if (rainMm >= 15 && prob >= 0.5) return "thunderstorms";
        if (rainMm >= 5) return "rain";
        if (rainMm >= 0.5) return "light-rain";
        if (prob >= 0.3) return "mostly-cloudy";
        if (prob >= 0.15) return "partly-cloudy";
        return night ? "clear" : "sunny";
    }

    private static String describe(String c) { String t = c.replace('-', ' '); return Character.toUpperCase(t.charAt(0)) + t.substring(1); }

    private static JsonObject dailyWeather(double[] w, LocalDate day, double kc) {
        boolean past = day.isBefore(Store.today());
        String c = condition(w[2], past ? (w[2] > 0 ? 1 : 0) : w[3], false);
        return J.o("time", Store.local(Store.ms(day, 0)), "type", "daily", "source", past ? "observed" : "forecast", "condition", c,
                "description", describe(c), "max_temperature", w[0], "min_temperature", w[1], "average_temperature", (w[0] + w[1]) / 2,
                "average_temperature_feels_like", (w[0] + w[1]) / 2, "precipitation", w[2] / 1000, "precipitation_probability", w[3],
                "precipitation_type", w[2] > 0 ? "rain" : null, "precipitation_description", w[2] > 0 ? describe(c) : null,
                "reference_evapotranspiration", w[4] / 1000, "max_crop_et", w[4] * kc / 1000, "average_relative_humidity", w[5],
                "min_relative_humidity", Math.max(0, w[5] - 0.2), "max_relative_humidity", Math.min(1, w[5] + 0.2),
                "average_wind_speed", w[6], "gust_wind_speed", w[6] * 1.6, "average_wind_direction", 200.0, "total_solar_radiation", w[7] * 1e6,
                "growing_degree_units", gdu(w), "time_span", 86400, "last_updated_time", Store.iso(Store.now()));
    }

    private static JsonObject hourlyWeather(double[] w, long ms, double kc) {
        int hod = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), ZoneOffset.UTC).getHour();
        double x = hod >= 5 && hod <= 15 ? (1 - Math.cos(Math.PI * (hod - 5) / 10)) / 2 : (1 + Math.cos(Math.PI * (((hod - 15) + 24) % 24) / 14)) / 2;
        double t = w[1] + (w[0] - w[1]) * x, rain = hod >= 12 && hod < 18 ? w[2] / 6 : 0, sun = hod >= 6 && hod <= 19 ? Math.sin(Math.PI * (hod - 6) / 13) : 0;
        String c = condition(rain * 6, w[3], sun == 0);
        return J.o("time", Store.local(ms), "type", "hourly", "source", "forecast", "condition", c, "description", describe(c),
                "max_temperature", t, "min_temperature", t, "average_temperature", t, "average_temperature_feels_like", t - w[6] * 0.3,
                "precipitation", rain / 1000, "precipitation_probability", w[3], "precipitation_type", rain > 0 ? "rain" : null,
                "reference_evapotranspiration", w[4] * sun / 8.3 / 1000, "max_crop_et", w[4] * kc * sun / 8.3 / 1000,
                "average_relative_humidity", J.clamp(w[5] + 0.25 * (0.5 - x), 0, 1), "average_wind_speed", w[6] * (0.7 + 0.6 * x),
                "gust_wind_speed", w[6] * 1.6, "average_wind_direction", 200.0, "total_solar_radiation", w[7] * 1e6 * sun / 8.3 / 3600,
                "growing_degree_units", gdu(w) / 24, "time_span", 3600, "last_updated_time", Store.iso(Store.now()));
    }

    // ---- the soil-water balance ----

    private static double kc(JsonObject p, double frac) {
        double ini = J.d(p, "crop_coefficient_initial", 0.3), mid = J.d(p, "crop_coefficient_mid", 1.15), end = J.d(p, "crop_coefficient_end", 0.5);
        if (frac < 0.15) return ini;
        if (frac < 0.5) return ini + (mid - ini) * (frac - 0.15) / 0.35;
        if (frac < 0.8) return mid;
        return mid + (end - mid) * Math.min(1, (frac - 0.8) / 0.2);
    }

    private static String[][] stages(String crop) {
        String c = crop == null ? "" : crop.toLowerCase();
        if (c.contains("corn")) return new String[][]{{"VE", "0.05"}, {"V6", "0.2"}, {"VT", "0.5"}, {"R1", "0.55"}, {"R3", "0.7"}, {"R5", "0.85"}, {"R6", "1.0"}};
        if (c.contains("soy")) return new String[][]{{"VE", "0.06"}, {"V3", "0.2"}, {"R1", "0.4"}, {"R3", "0.6"}, {"R5", "0.75"}, {"R7", "1.0"}};
        return new String[][]{{"Emergence", "0.06"}, {"Vegetative", "0.25"}, {"Flowering", "0.5"}, {"Grain fill", "0.75"}, {"Maturity", "1.0"}};
    }

    /** Irrigation (m) applied per day by the attached machine, from its history: depth = rcf x seconds / full-circle time. */
    private static Map<LocalDate, Double> irrigation(Store s, JsonObject f) {
        Map<LocalDate, Double> out = new HashMap<>();
        JsonObject m = attached(s, f);
        if (m == null) return out;
        JsonObject ps = Blocks.cur(s, m, "pivot-settings");
        double rcf = J.d(ps, "rate_conversion_factor", 0.0127), fct = J.d(ps, "full_circle_time", 86400);
        JsonArray h = J.arr(m, "history");
        for (int i = 0; i < h.size(); i++) {
            JsonObject e = h.get(i).getAsJsonObject();
            if (!J.b(e, "irrigating", false)) continue;
            long from = e.get("created_ms").getAsLong(), to = i + 1 < h.size() ? h.get(i + 1).getAsJsonObject().get("created_ms").getAsLong() : Store.now();
            out.merge(Store.day(from), rcf * (to - from) / 1000.0 / fct, Double::sum);
        }
        return out;
    }

    private static double rainOn(JsonObject f, JsonObject st, LocalDate day) {
        JsonObject adj = J.kid(f, "rainfall_adjusted");
        return J.has(adj, day.toString()) ? J.d(adj, day.toString(), 0) : wx(st, day)[2] / 1000;
    }

    private static JsonObject entry(double depl, double taw, double raw, double refill, double safety, double irr, double eff, double cum, double et, double kc, LocalDate day) {
        return J.o("soil_water_state", J.o("available_water_percent", taw > 0 ? 1 - depl / taw : 0, "depletion", depl, "effective_irrigation", irr,
                        "safety_level", safety, "refill_level", refill, "readily_available_water", raw, "total_available_water", taw,
                        "stress_coefficient", depl > raw && taw > raw ? (taw - depl) / (taw - raw) : 1.0, "effective_rainfall", eff),
                "crop_growth_state", J.o("growing_degree_units", cum, "crop_evapotranspiration", et, "yield_response", null, "yield_loss", 0.0,
                        "critical_depletion", raw, "crop_coefficient", kc, "cutting_number", null, "end_time", Store.local(Store.ms(day, 0))));
    }

    /** Recomputes the advisor for a field; returns a failure reason or null. */
    static String compute(Store s, JsonObject f) {
        JsonObject st = station(s, f);
        if (st == null) return "insufficient-weather-data";
        JsonArray czs = J.arr(J.kid(f, "crop_zones"), "features");
        if (czs.size() == 0) return "insufficient-crop-data";
        JsonObject soilFc = J.obj(f, "soil_zones") != null ? f.getAsJsonObject("soil_zones") : soilDefault(s, f);
        JsonObject soil = J.arr(soilFc, "features").size() > 0 ? J.obj(J.arr(soilFc, "features").get(0).getAsJsonObject(), "properties") : new JsonObject();
        double awc = J.d(soil, "available_water_capacity", J.d(J.obj(f, "soil"), "available_water_capacity", 0.17)), refillFrac = J.d(soil, "refill_level", 0.95);
        JsonObject set = J.kid(f, "irrigation_settings");
        double minIrr = J.d(set, "min_irrigation", 0.005), maxIrr = J.d(set, "max_irrigation", 0.025);
        Map<LocalDate, Double> irrByDay = irrigation(s, f);
        LocalDate today = Store.today();
        JsonArray zones = new JsonArray(), growth = new JsonArray();
        JsonObject limiting = null;
        double worst = -1;
        for (JsonElement ce : czs) {
            JsonObject cz = ce.getAsJsonObject(), p = J.kid(cz, "properties");
            String czId = J.s(cz, "id");
            LocalDate plant = Store.parseDay(J.s(p, "plant_date"));
            if (plant == null) plant = today.minusDays(30);
            double total = J.d(p, "growing_degree_units_to_maturity", 1400), rmin = J.d(p, "root_depth_minimum", 0.15), rmax = J.d(p, "root_depth_maximum", 1.0);
            double safetyFrac = J.d(p, "safety_level", 0.1);
            LocalDate start = plant.isAfter(today.minusDays(14)) ? plant : today.minusDays(14);
            double cum = 0;
            Map<String, LocalDate> reached = new HashMap<>();
            String[][] stg = stages(J.s(p, "crop_type"));
            for (LocalDate d = plant; d.isBefore(start); d = d.plusDays(1)) {
                cum += gdu(wx(st, d));
                for (String[] sg : stg) if (cum / total >= Double.parseDouble(sg[1])) reached.putIfAbsent(sg[0], d);
            }
            double dIrr = 0, dNon = 0, weekBalance = 0, next7Use = 0;
            JsonArray logI = new JsonArray(), logN = new JsonArray();
            JsonObject now = null;
            LocalDate stressDay = null, refillDay = null;
            double refillAmount = 0, kcToday = 0;
            for (LocalDate d = start; !d.isAfter(today.plusDays(7)); d = d.plusDays(1)) {
                double[] w = wx(st, d);
                cum += gdu(w);
                double frac = cum / total, k = kc(p, frac), taw = awc * (rmin + (rmax - rmin) * Math.min(1, frac / 0.6)), raw = 0.5 * taw;
                double refill = raw * refillFrac, safety = raw * (1 - safetyFrac), et = w[4] / 1000 * k;
                for (String[] sg : stg) if (frac >= Double.parseDouble(sg[1])) reached.putIfAbsent(sg[0], d);
                boolean past = !d.isAfter(today);
                double eff = 0.8 * (d.isBefore(today) ? rainOn(f, st, d) : w[2] * w[3] / 1000);
                double irr = past ? irrByDay.getOrDefault(d, 0.0) : 0;
                if (!past && dIrr + et - eff > refill) irr = J.clamp(dIrr + et - eff, minIrr, maxIrr);
                dIrr = J.clamp(dIrr + et - eff - irr, 0, taw);
                dNon = past ? dIrr : J.clamp(dNon + et - eff, 0, taw);
                if (!d.isBefore(today.minusDays(7)) && d.isBefore(today)) weekBalance += eff + irr - et;
                if (d.isAfter(today)) next7Use += et;
                if (!d.isBefore(today) && stressDay == null && dNon >= raw) stressDay = d;
                if (!d.isBefore(today) && refillDay == null && dNon >= refill) { refillDay = d; refillAmount = J.clamp(dNon, minIrr, maxIrr); }
                logI.add(entry(dIrr, taw, raw, refill, safety, irr, eff, cum, et, k, d));
                logN.add(entry(dNon, taw, raw, refill, safety, past ? irr : 0, eff, cum, et, k, d));
                if (d.equals(today)) { now = J.o("depl", dIrr, "taw", taw, "raw", raw, "refill", refill, "safety_frac", safetyFrac, "gdu", cum); kcToday = k; }
            }
            // project the remaining stages with the mean GDU of the last fortnight
            double mean = 0;
            for (int i = 1; i <= 14; i++) mean += gdu(wx(st, today.minusDays(i))) / 14;
            LocalDate d = today.plusDays(8);
            for (int guard = 0; guard < 400 && reached.size() < stg.length && mean > 0.1; guard++, d = d.plusDays(1)) {
                cum += mean;
                for (String[] sg : stg) if (cum / total >= Double.parseDouble(sg[1])) reached.putIfAbsent(sg[0], d);
            }
            JsonObject adj = J.kid(f, "growth_adjusted");
            String current = "Planted";
            for (String[] sg : stg) {
                LocalDate proj = reached.get(sg[0]);
                String adjusted = J.s(adj, czId + "|" + sg[0]);
                LocalDate eff = adjusted != null ? Store.parseDay(adjusted) : proj;
                if (eff != null && !eff.isAfter(today)) current = sg[0];
                growth.add(J.o("projected_date", proj == null ? null : Store.local(Store.ms(proj, 12)), "growth_stage", sg[0],
                        "account_device_id", Store.id(f), "adjusted_date", adjusted, "crop_zone_id", czId));
            }
            LocalDate maturity = reached.get(stg[stg.length - 1][0]);
            JsonObject z = J.o("id", "mz-" + czId, "crop_zone_id", czId, "geometry", cz.get("geometry"), "crop_type", J.s(p, "crop_type"),
                    "plant_date", Store.local(Store.ms(plant, 0)), "tillage_practice", J.s(p, "tillage_practice"), "growth_stage", current,
                    "expected_maturity", J.s(p, "expected_maturity", maturity == null ? null : Store.local(Store.ms(maturity, 0))),
                    "now", now, "kc", kcToday, "stress_day", stressDay == null ? 8 : ChronoUnit.DAYS.between(today, stressDay),
                    "refill_day", refillDay == null ? null : refillDay.toString(), "refill_amount", refillAmount, "week_balance", weekBalance,
                    "next7_use", next7Use, "log_irrigated", logI, "log_non_irrigated", logN);
            zones.add(z);
            double ratio = J.d(now, "depl", 0) / Math.max(1e-9, J.d(now, "raw", 1));
            if (ratio > worst) { worst = ratio; limiting = z; }
        }
        f.add("advisor", J.o("zones", zones, "limiting", J.s(limiting, "id"), "growth_stages", growth, "updated_ms", Store.now()));
        return null;
    }

    private static JsonObject zone(JsonObject f, String id) {
        for (JsonElement e : J.arr(J.kid(f, "advisor"), "zones")) if (J.s(e.getAsJsonObject(), "id", "").equals(id)) return e.getAsJsonObject();
        return null;
    }

    // ---- the field dashboard (Field) ----

    static JsonObject dashboard(Store s, JsonObject f, JsonObject user) {
        if (J.obj(J.obj(f, "remote_status"), "update") == null && J.obj(f, "advisor") == null)
            J.kid(f, "remote_status").add("update", J.o("timestamp", null, "state", "waiting", "percent", 0.0, "failure_reason", null));
        JsonObject rs = s.settle(f, "update").deepCopy();
        JsonObject adv = J.obj(f, "advisor"), lim = adv == null ? null : zone(f, J.s(adv, "limiting")), now = J.obj(lim, "now");
        JsonObject st = station(s, f), m = attached(s, f), set = J.kid(f, "irrigation_settings");
        LocalDate today = Store.today();
        double kc = J.d(lim, "kc", 0.5);
        JsonObject out = J.o("id", Store.id(f), "name", J.s(f, "name"), "field_name", J.s(f, "field_name", J.s(f, "name")),
                "account_id", J.i(f, "account_id", 0), "account_device_id", Store.id(f), "rtu_id", J.i(f, "rtu_id", 0), "device_id", 38,
                "updated", adv == null ? null : Store.iso(adv.get("updated_ms").getAsLong()), "has_subscription", J.b(f, "has_subscription", true),
                "remote_status", rs, "update", rs, "max_irrigation", J.d(set, "max_irrigation", 0.025), "min_irrigation", J.d(set, "min_irrigation", 0.005));
        if (m != null) {
            JsonObject p = Dashboards.linear(m) || Store.kind(m).equals("vri") ? null : Dashboards.pivot(s, m, user, false);
            out.add("irrigation_system", J.o("rtu_status", J.s(m, "rtu_status", "online"), "graphic", p == null ? null : p.get("graphic"),
                    "remote_status", s.rs(m, "dashboard").deepCopy()));
            JsonObject v = s.devices.get(J.i(m, "attached_vri_id", -1));
            if (v != null) out.add("vri_controller", Dashboards.vri(s, v, user, false));
        }
        if (now != null) {
            double taw = J.d(now, "taw", 1), raw = J.d(now, "raw", 0.5), depl = J.d(now, "depl", 0);
            double stress = 1 - raw / taw;
            JsonObject ms = m == null ? null : Blocks.cur(s, m, "pivot-settings");
            double amount = J.d(lim, "refill_amount", 0);
            out.addProperty("available_water_percent", 1 - depl / taw);
            out.addProperty("current_depletion", depl);
            out.addProperty("refill_level", J.d(now, "refill", 0));
            out.addProperty("refill_percent", 1 - J.d(now, "refill", 0) / taw);
            out.addProperty("crop_stress_percent", stress);
            out.addProperty("safety_percent", Math.min(1, stress + J.d(now, "safety_frac", 0.1)));
            out.addProperty("field_safety_percent", Math.min(1, stress + J.d(now, "safety_frac", 0.1)));
            out.addProperty("days_to_stress", J.d(lim, "stress_day", 8) * 86400);
            out.addProperty("week_water_balance_trend", J.d(lim, "week_balance", 0));
            out.addProperty("next_7_day_water_usage", J.d(lim, "next7_use", 0));
            out.addProperty("next_irrigation_amount", amount);
            out.add("next_irrigation_start", J.v(J.has(lim, "refill_day") ? Store.iso(Store.ms(LocalDate.parse(J.s(lim, "refill_day")), 12)) : null));
            out.add("next_irrigation_refill_time", J.v(ms == null ? null : J.d(ms, "full_circle_time", 86400) * amount / J.d(ms, "rate_conversion_factor", 0.0127)));
            out.addProperty("limiting_management_zone_id", J.s(lim, "id"));
            out.addProperty("limiting_zone_crop_id", J.s(lim, "crop_zone_id"));
            out.addProperty("limiting_zone_crop_type", J.s(lim, "crop_type"));
            out.addProperty("limiting_management_zone_growth_stage", J.s(lim, "growth_stage"));
            out.addProperty("limiting_zone_plant_date", J.s(lim, "plant_date"));
            out.addProperty("limiting_zone_tillage_practice", J.s(lim, "tillage_practice"));
            out.addProperty("limiting_expected_maturity", J.s(lim, "expected_maturity"));
            out.add("growth_stages", J.arr(adv, "growth_stages").deepCopy());
        }
        if (st != null) {
            double[] w = wx(st, today), y = wx(st, today.minusDays(1));
            JsonObject cur = hourlyWeather(w, Store.now(), kc);
            double next7 = 0;
            for (int i = 1; i <= 7; i++) next7 += wx(st, today.plusDays(i))[2] / 1000;
            int hod = ZonedDateTime.now(ZoneOffset.UTC).getHour();
            out.add("weather", dailyWeather(w, today, kc));
            out.addProperty("today_precipitation", w[2] / 1000);
            out.addProperty("today_precipitation_probability", w[3]);
            out.addProperty("today_high_temperature", w[0] + Units.KELVIN);
            out.addProperty("today_low_temperature", w[1] + Units.KELVIN);
            out.addProperty("today_max_crop_et", w[4] * kc / 1000);
            out.addProperty("next_7_day_precipitation", next7);
            out.addProperty("last_24_hours_precipitation", rainOn(f, st, today.minusDays(1)) * (24 - hod) / 24 + (hod > 12 ? w[2] / 1000 * Math.min(1, (hod - 12) / 6.0) : 0));
            out.addProperty("last_6_hours_precipitation", hod >= 12 && hod < 24 ? w[2] / 1000 * Math.min(6, hod - 12) / 6 : 0.0);
            out.addProperty("current_temperature", J.d(cur, "average_temperature", 0) + Units.KELVIN);
            out.addProperty("current_temperature_feels_like", J.d(cur, "average_temperature_feels_like", 0) + Units.KELVIN);
            out.addProperty("current_weather_condition", J.s(cur, "condition"));
            out.addProperty("current_weather_description", J.s(cur, "description"));
            out.addProperty("current_weather_observed", Store.iso(Store.now() - Store.now() % 3600000));
            out.addProperty("current_wind_direction", 200.0);
            out.addProperty("current_wind_speed", J.d(cur, "average_wind_speed", 0));
            out.addProperty("current_wind_gust_speed", J.d(cur, "gust_wind_speed", 0));
            out.addProperty("current_relative_humidity", J.d(cur, "average_relative_humidity", 0));
            out.addProperty("current_hour_average_solar_radiation", J.d(cur, "total_solar_radiation", 0));
        }
        return out;
    }

    // ---- routes ----

    private static JsonObject settingsOut(JsonObject f, int sys) {
        JsonObject set = J.kid(f, "irrigation_settings");
        return J.o("min_irrigation", Units.uom("depth", J.d(set, "min_irrigation", 0.005), sys), "max_irrigation", Units.uom("depth", J.d(set, "max_irrigation", 0.025), sys),
                "attached_irrigation_system_id", J.dn(f, "attached_irrigation_system_id") == null ? null : J.i(f, "attached_irrigation_system_id", 0));
    }

    private static JsonObject rainfall(JsonObject f, JsonObject st, LocalDate day, int sys) {
        JsonObject adj = J.kid(f, "rainfall_adjusted");
        return J.o("id", (int) day.toEpochDay(), "account_device_id", Store.id(f), "created", Store.iso(Store.ms(day, 12)),
                "adjusted_rain", Units.uom("depth", J.dn(adj, day.toString()), sys), "virtual_rain", Units.uom("depth", st == null ? null : wx(st, day)[2] / 1000, sys));
    }

    private static JsonObject ensureIds(JsonObject fc, JsonObject f) {
        int i = 0;
        for (JsonElement e : J.arr(fc, "features")) {
            JsonObject feat = e.getAsJsonObject();
            i++;
            if (!J.has(feat, "id") || J.s(feat, "id").startsWith("b-")) feat.addProperty("id", "cz-" + Store.id(f) + "-" + i);
        }
        return fc;
    }

    static JsonElement handle(Store s, ApiStandIn.Req r, JsonObject f) {
        if (!Store.kind(f).equals("field")) return ApiStandIn.UNHANDLED;
        String sub = r.seg(2), a = r.seg(3);
        int sys = r.sys();
        JsonObject st = station(s, f);
        switch (sub) {
            case "dashboard":
                if (a == null) return r.is("GET") ? dashboard(s, f, r.user) : ApiStandIn.UNHANDLED;
                if (!a.equals("update")) return ApiStandIn.UNHANDLED;
                if (r.is("POST")) s.send(f, "update", () -> compute(s, f));
                else s.settle(f, "update");
                return s.rs(f, "update").deepCopy();
            case "settings":
                if (r.is("PUT")) {
                    JsonObject b = r.obj(), set = J.kid(f, "irrigation_settings").deepCopy();
                    for (String k : new String[]{"min_irrigation", "max_irrigation"}) if (b.has(k)) set.add(k, J.v(Units.si(b.get(k), "depth")));
                    if (J.d(set, "min_irrigation", 0) > J.d(set, "max_irrigation", 1)) throw J.bad("Minimum irrigation exceeds the maximum", "min_irrigation");
                    if (b.has("attached_irrigation_system_id")) {
                        JsonObject old = attached(s, f);
                        if (old != null) old.remove("attached_field_id");
                        JsonObject m = J.has(b, "attached_irrigation_system_id") ? s.dev(J.i(b, "attached_irrigation_system_id", 0), r.user) : null;
                        if (m == null) f.remove("attached_irrigation_system_id");
                        else {
                            f.addProperty("attached_irrigation_system_id", Store.id(m));
                            m.addProperty("attached_field_id", Store.id(f));
                            f.addProperty("latitude", J.d(m, "latitude", 0));
                            f.addProperty("longitude", J.d(m, "longitude", 0));
                        }
                    }
                    f.add("irrigation_settings", set);
                    s.touch(f);
                } else if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                return settingsOut(f, sys);
            case "boundary":
                if (r.is("PUT")) f.add("boundary", r.obj().deepCopy());
                else if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                return boundary(s, f);
            case "soil-zone":
                if ("default".equals(a) && r.is("GET")) return soilDefault(s, f);
                if (a != null) return ApiStandIn.UNHANDLED;
                if (r.is("PUT")) f.add("soil_zones", r.obj().deepCopy());
                else if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                return J.obj(f, "soil_zones") != null ? f.get("soil_zones") : soilDefault(s, f);
            case "crop-zone":
                if (r.is("PUT")) {
                    JsonObject fc = ensureIds(r.obj().deepCopy(), f);
                    for (JsonElement e : J.arr(fc, "features")) {
                        JsonObject p = J.kid(e.getAsJsonObject(), "properties");
                        LocalDate plant = Store.parseDay(J.s(p, "plant_date")), mat = Store.parseDay(J.s(p, "expected_maturity"));
                        if (plant == null) throw J.bad("A planting date is required", "plant_date");
                        if (!J.has(p, "growing_degree_units_to_maturity")) {
                            double g = 0;
                            if (mat != null && st != null) for (LocalDate d = plant; d.isBefore(mat); d = d.plusDays(1)) g += gdu(wx(st, d));
                            p.addProperty("growing_degree_units_to_maturity", g > 0 ? g : 1400);
                        }
                    }
                    f.add("crop_zones", fc);
                    s.touch(f);
                } else if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                return J.obj(f, "crop_zones") != null ? f.get("crop_zones") : J.o("type", "FeatureCollection", "features", J.a());
            case "management-zone": {
                if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                JsonArray feats = new JsonArray();
                for (JsonElement e : J.arr(J.kid(f, "advisor"), "zones")) {
                    JsonObject z = e.getAsJsonObject(), now = J.obj(z, "now");
                    if (a != null && !a.equals(J.s(z, "id"))) continue;
                    JsonObject props;
                    if (a == null) {
                        props = J.o("name", J.s(z, "crop_type") + " zone", "crop_type", J.s(z, "crop_type"), "crop_zone_id", J.s(z, "crop_zone_id"),
                                "available_water_percent", now == null ? null : 1 - J.d(now, "depl", 0) / J.d(now, "taw", 1),
                                "depletion", J.dn(now, "depl"), "growth_stage", J.s(z, "growth_stage"));
                    } else {
                        JsonArray logI = J.arr(z, "log_irrigated");
                        JsonObject todayLog = null;
                        for (JsonElement l : logI)
                            if (J.s(l.getAsJsonObject().getAsJsonObject("crop_growth_state"), "end_time", "").startsWith(Store.today().toString())) todayLog = l.getAsJsonObject();
                        props = J.o("crop_type", J.s(z, "crop_type"), "plant_date", J.s(z, "plant_date"), "crop_id", J.s(z, "crop_zone_id"),
                                "crop_growth_state", todayLog == null ? null : todayLog.get("crop_growth_state"), "fragment_state_log", logI,
                                "irrigated_fragment_state_log", logI, "non_irrigated_fragment_state_log", J.arr(z, "log_non_irrigated"));
                    }
                    feats.add(J.o("id", J.s(z, "id"), "type", "Feature", "geometry", z.get("geometry"), "properties", props));
                }
                if (a != null && feats.size() == 0) throw J.notFound("Management zone " + a);
                return J.o("type", "FeatureCollection", "features", feats);
            }
            case "growth-stage":
                if (r.is("PUT")) {
                    JsonObject adj = J.kid(f, "growth_adjusted");
                    for (JsonElement e : r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray()) {
                        JsonObject g = e.getAsJsonObject();
                        String key = J.s(g, "crop_zone_id") + "|" + J.s(g, "growth_stage");
                        if (J.has(g, "adjusted_date")) adj.addProperty(key, J.s(g, "adjusted_date")); else adj.remove(key);
                    }
                    compute(s, f);
                } else if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                return J.arr(J.kid(f, "advisor"), "growth_stages").deepCopy();
            case "available-water": {
                if (!r.is("PUT")) return ApiStandIn.UNHANDLED;
                JsonObject b = r.obj(), zone = null;
                for (JsonElement e : J.obj(f, "crop_zones") == null ? new JsonArray() : J.arr(J.obj(f, "crop_zones"), "features"))
                    if (J.s(e.getAsJsonObject(), "id", "").equals(J.s(b, "crop_zone_id"))) zone = e.getAsJsonObject();
                if (zone == null) throw J.notFound("Crop zone " + J.s(b, "crop_zone_id"));
                LocalDate day = Store.parseDay(J.s(b, "date"));
                if (day == null) throw J.bad("A date is required", "date");
                JsonObject log = J.o("date", J.s(b, "date"), "available_water", J.dn(b, "available_water"));
                J.kid(J.kid(zone, "properties"), "available_water").add(day.toString(), log);
                s.touch(f);
                return log;
            }
            case "hourly-forecast": case "daily-forecast": {
                if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                if (st == null) throw new J.ApiError(404, "No weather data for this field", "insufficient-weather-data", null);
                double kc = J.d(zone(f, J.s(J.obj(f, "advisor"), "limiting")), "kc", 0.5);
                JsonArray out = new JsonArray();
                if (sub.startsWith("daily")) for (int i = 0; i < 7; i++) out.add(dailyWeather(wx(st, Store.today().plusDays(i)), Store.today().plusDays(i), kc));
                else {
                    long h0 = Store.now() - Store.now() % 3600000;
                    for (int i = 0; i < 48; i++) out.add(hourlyWeather(wx(st, Store.day(h0 + i * 3600000L)), h0 + i * 3600000L, kc));
                }
                return out;
            }
            case "rainfall":
                if (r.is("PUT")) {
                    JsonObject b = r.obj();
                    LocalDate day = Store.parseDay(J.s(b, "created"));
                    if (day == null && J.has(b, "id")) day = LocalDate.ofEpochDay(J.i(b, "id", 0));
                    if (day == null || day.isAfter(Store.today())) throw J.bad("Rainfall can be set only for past days", "created");
                    Double v = Units.si(b.get("adjusted_rain"), "depth");
                    if (v != null && v < 0) throw J.bad("Rainfall cannot be negative", "adjusted_rain");
                    if (v == null) J.kid(f, "rainfall_adjusted").remove(day.toString()); else J.kid(f, "rainfall_adjusted").addProperty(day.toString(), v);
                    compute(s, f);
                    return rainfall(f, st, day, sys);
                }
                if (!r.is("GET")) return ApiStandIn.UNHANDLED;
                LocalDate from = Store.parseDay(r.q("start-date")), to = Store.parseDay(r.q("end-date"));
                if (from == null) from = Store.today().minusDays(6);
                if (to == null || to.isAfter(Store.today())) to = Store.today();
                JsonArray out = new JsonArray();
                for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) out.add(rainfall(f, st, d, sys));
                return out;
            default:
                return ApiStandIn.UNHANDLED;
        }
    }
}
