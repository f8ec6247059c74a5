// Stands in for the app's backend API (http://weather-api.example/api/ and .../api/map/): every
// ApiService endpoint, answered from the cities of stubs/server/data/cities.json, plus the sign-in
// and splash-ad services as plain stand-ins. The app reaches it through the JVM proxy properties.
package com.alrefen.weather.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class ApiStubServer {
    public static final String AD_IMAGE_URL = "http://weather-api.example/api/ad/image.png";
    /** Pollutant keys as IndexAdapter switches on them; the data field is the key in lower case without ".". */
    public static final String[] POLLUTANTS = {"PM2.5", "PM10", "SO2", "NO2", "O3", "CO"};
    public static final String[] LEVELS = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    public static final String[] DESCS = {
            "空气质量令人满意，基本无空气污染，各类人群可正常活动。",
            "空气质量可接受，极少数异常敏感人群应减少户外活动。",
            "儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼。",
            "儿童、老年人及心脏病、呼吸系统疾病患者避免长时间、高强度的户外锻炼，一般人群适量减少户外运动。",
            "儿童、老年人和心脏病、肺病患者应停留在室内，停止户外运动，一般人群减少户外运动。",
            "儿童、老年人和病人应当留在室内，避免体力消耗，一般人群应避免户外活动。"};
    /** Fields the splash ad request must carry (SplashAd's values and MacUtil's; deviceId is null without an ANDROID_ID, so Gson leaves it out). */
    public static final String[] AD_FIELDS = {"appName", "packgeName", "imei", "osVersion", "vendor",
            "model", "language", "connType", "screenWidth", "screenHeight", "ip", "adType", "apiVersion", "appId",
            "deviceType", "height", "os", "position", "requestId", "storeUrl", "userAgent", "version", "width",
            "mac", "imsi", "operator", "dpi"};
    static final String[] SKY = {"晴", "多云", "阴", "小雨", "阵雨", "多云"};

    public static class User {
        public int userId;
        public String phone;
        public String userName;
        public String avatar;
    }

    public final int port;
    public final List<JsonObject> cities = new ArrayList<>();
    /** Paths (without "/api/", e.g. "current/weather" or "map/city/list") that answer HTTP 500. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** Every request as path?query, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Issued verification codes by phone. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Registered users by userId. */
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final List<JsonObject> adRequests = Collections.synchronizedList(new ArrayList<>());

    final HttpServer server;
    final Gson gson = new Gson();
    final Random random = new Random();

    ApiStubServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(ApiStubServer.class.getResourceAsStream("/cities.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) cities.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        port = server.getAddress().getPort();
    }

    /** Binds an ephemeral port on 127.0.0.1 and points the JVM's HTTP proxy at it. */
    public static ApiStubServer start() {
        try {
            ApiStubServer s = new ApiStubServer();
            s.server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(s.port));
            System.setProperty("http.nonProxyHosts", "");
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }

    public JsonObject city(int id) {
        for (JsonObject c : cities) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    public JsonObject cityByName(String name) {
        String n = strip(name);
        for (JsonObject c : cities) if (!n.isEmpty() && (str(c, "name").equals(n) || str(c, "area").equals(n))) return c;
        return null;
    }

    public static String level(int aqi) {
        return LEVELS[band(aqi)];
    }

    static int band(int aqi) {
        return aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5;
    }

    /** Scale of a value at an hour of the day: lowest in the afternoon, highest at night. */
    static double hourFactor(int hour) {
        return 1 + 0.2 * Math.cos((hour - 2) * Math.PI / 12);
    }

    /** Scale of a value on the i-th day from today, i may be negative (0.85 .. 1.15). */
    static double dayFactor(int i) {
        return 1 + 0.05 * (Math.floorMod(i * 5 + 3, 7) - 3);
    }

    /** The value of a pollutant key (AQI, PM2.5, PM10, O3, NO2, SO2, CO) scaled by f, as text. */
    static String value(JsonObject c, String key, double f) {
        double v = c.get(field(key)).getAsDouble() * f;
        return field(key).equals("co") ? String.valueOf(Math.round(v * 10) / 10.0) : String.valueOf(Math.round(v));
    }

    static String field(String key) {
        return key.toLowerCase().replace(".", "");
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/api/", "");
        String raw = ex.getRequestURI().getRawQuery();
        requests.add(path + (raw == null ? "" : "?" + raw));
        Map<String, List<String>> q = query(raw);
        JsonObject body = null;
        if (ex.getRequestMethod().equals("POST") || ex.getRequestMethod().equals("PUT")) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        if (failing.contains(path)) {
            send(ex, 500, "text/plain", "服务器错误".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object reply;
        try {
            reply = route(path, q, body);
        } catch (RuntimeException e) {
            reply = fail(400, "参数错误");
        }
        if (reply instanceof byte[]) {
            send(ex, 200, "image/png", (byte[]) reply);
        } else if (reply == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", gson.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object route(String path, Map<String, List<String>> q, JsonObject body) throws IOException {
        switch (path) {
            case "city/detail": return cityDetail(one(q, "cityName"), one(q, "countyName"));
            case "city/list":
            case "map/city/list": return one(q, "startLat") == null ? cityList() : mapCityList(q);
            case "current/weather": return weather(cityOf(q));
            case "weather/list": return weatherList(cityOf(q));
            case "air/quality": return quality(cityOf(q));
            case "air/quality/list": return qualityList(cityOf(q));
            case "air/quality/detail": return qualityDetail(cityOf(q), one(q, "type"), one(q, "qualityIndex"));
            case "choose/city": return search(one(q, "cityName"));
            case "collect/city": return collect(q.getOrDefault("cityIds", Collections.emptyList()));
            case "insert/feedback": return insertFeedback(body);
            case "verify_code": return verifyCode(body);
            case "register": return register(body);
            case "update/info": return updateUser(body, "userName");
            case "update/avatar": return updateUser(body, "avatar");
            case "media_ad": return mediaAd(body);
            case "ad/image.png": return adImage();
            default: return null;
        }
    }

    JsonObject cityOf(Map<String, List<String>> q) {
        return city(Integer.parseInt(one(q, "cityId")));
    }

    JsonObject cityDetail(String cityName, String countyName) {
        JsonObject c = cityByName(cityName);
        if (c == null) c = cityByName(countyName);
        return c == null ? fail(400, "未找到该城市") : ok(c.get("id"));
    }

    JsonObject cityList() {
        JsonArray a = new JsonArray();
        for (JsonObject c : cities) a.add(obj("id", c.get("id"), "city", c.get("name")));
        return ok(a);
    }

    JsonObject mapCityList(Map<String, List<String>> q) {
        double lat1 = Double.parseDouble(one(q, "startLat")), lat2 = Double.parseDouble(one(q, "endLat"));
        double lng1 = Double.parseDouble(one(q, "startLng")), lng2 = Double.parseDouble(one(q, "endLng"));
        JsonArray a = new JsonArray();
        for (JsonObject c : cities) {
            double lat = c.get("lat").getAsDouble(), lng = c.get("lng").getAsDouble();
            if (lat < Math.min(lat1, lat2) || lat > Math.max(lat1, lat2) || lng < Math.min(lng1, lng2) || lng > Math.max(lng1, lng2)) continue;
            JsonObject o = obj("cityLat", str(c, "lat"), "cityLng", str(c, "lng"), "aqi", value(c, "AQI", 1));
            for (String p : POLLUTANTS) o.addProperty(field(p), value(c, p, 1));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject weather(JsonObject c) {
        if (c == null) return fail(400, "未找到该城市");
        int t = c.get("temperature").getAsInt() + (int) Math.round(3 * Math.sin((now().get(Calendar.HOUR_OF_DAY) - 9) * Math.PI / 12));
        return ok(obj("cityId", c.get("id"), "curTmp", String.valueOf(t), "weather", c.get("weather"),
                "windDir", c.get("windDir"), "windSc", c.get("windSc"), "humidity", str(c, "humidity")));
    }

    JsonObject weatherList(JsonObject c) {
        if (c == null) return fail(400, "未找到该城市");
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        Calendar cal = now();
        int t = c.get("temperature").getAsInt(), sky = Arrays.asList(SKY).indexOf(str(c, "weather"));
        JsonArray a = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String w = i == 0 ? str(c, "weather") : SKY[(Math.max(sky, 0) + i) % SKY.length];
            int aqi = Integer.parseInt(value(c, "AQI", dayFactor(i)));
            JsonObject air = obj("cityId", c.get("id"), "weather", w, "minTmp", String.valueOf(t - 6 + i % 3),
                    "maxTmp", String.valueOf(t + 2 + i * 2 % 5), "windDir", c.get("windDir"), "windSc", c.get("windSc"),
                    "sunriseTime", String.format("06:%02d", 20 + i), "sunsetTime", String.format("18:%02d", 30 - i));
            JsonObject quality = obj("cityId", c.get("id"), "aqi", String.valueOf(aqi), "airQuality", level(aqi));
            a.add(obj("cityId", c.get("id"), "dateTime", f.format(cal.getTime()), "weatherAirDto", air, "weatherQualityDto", quality));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return ok(a);
    }

    /** The primary pollutant: the one furthest over its grade-2 limit, none while the AQI is 优. */
    static String primary(JsonObject c) {
        if (c.get("aqi").getAsInt() <= 50) return "无";
        double[] limits = {75, 150, 150, 80, 160, 4};
        String best = POLLUTANTS[0];
        double max = 0;
        for (int i = 0; i < POLLUTANTS.length; i++) {
            double r = c.get(field(POLLUTANTS[i])).getAsDouble() / limits[i];
            if (r > max) { max = r; best = POLLUTANTS[i]; }
        }
        return best;
    }

    JsonArray pollutants(JsonObject c, double f) {
        JsonArray a = new JsonArray();
        for (String p : POLLUTANTS) {
            String v = value(c, p, f);
            a.add(obj("cityId", c.get("id"), "weatherKey", p, "weatherValue", p.equals("CO") ? v : v + "μg/m³"));
        }
        return a;
    }

    JsonObject quality(JsonObject c) {
        if (c == null) return fail(400, "未找到该城市");
        int aqi = c.get("aqi").getAsInt();
        return ok(obj("cityId", c.get("id"), "aqi", String.valueOf(aqi), "aqiLevel", level(aqi), "airQuaDesc", DESCS[band(aqi)],
                "primary", primary(c), "weatherQualityDtos", pollutants(c, 1)));
    }

    /** The 24 hours up to now, oldest first; dateTime is yyyyMMddHH (the page shows its last two digits). */
    JsonObject qualityList(JsonObject c) {
        if (c == null) return fail(400, "未找到该城市");
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHH");
        Calendar cal = now();
        cal.add(Calendar.HOUR_OF_DAY, -23);
        JsonArray a = new JsonArray();
        for (int i = 0; i < 24; i++) {
            a.add(obj("cityId", c.get("id"), "dateTime", f.format(cal.getTime()), "aqi", value(c, "AQI", hourFactor(cal.get(Calendar.HOUR_OF_DAY)))));
            cal.add(Calendar.HOUR_OF_DAY, 1);
        }
        return ok(a);
    }

    /**
     * type is the time scale (每日: the 7 days up to today, dateTime yyyy/MM/dd; otherwise the 24
     * hours up to now, yyyyMMddHH) and qualityIndex the pollutant (AQI, PM2.5, PM10, O3, NO2, SO2,
     * CO; AQI when absent).
     */
    JsonObject qualityDetail(JsonObject c, String type, String index) {
        if (c == null) return fail(400, "未找到该城市");
        String key = index == null || index.isEmpty() ? "AQI" : index.toUpperCase();
        if (!c.has(field(key))) return fail(400, "未知的指标");
        boolean daily = type != null && (type.contains("日") || type.equalsIgnoreCase("day"));
        SimpleDateFormat f = new SimpleDateFormat(daily ? "yyyy/MM/dd" : "yyyyMMddHH");
        Calendar cal = now();
        cal.add(daily ? Calendar.DAY_OF_MONTH : Calendar.HOUR_OF_DAY, daily ? -6 : -23);
        JsonArray series = new JsonArray();
        for (int i = 0; i < (daily ? 7 : 24); i++) {
            double factor = daily ? dayFactor(i - 6) : hourFactor(cal.get(Calendar.HOUR_OF_DAY));
            series.add(obj("dateTime", f.format(cal.getTime()), "histogramName", key, "histogramValue", value(c, key, factor)));
            cal.add(daily ? Calendar.DAY_OF_MONTH : Calendar.HOUR_OF_DAY, 1);
        }
        double now = daily ? 1 : hourFactor(now().get(Calendar.HOUR_OF_DAY));
        return ok(obj("airQualityDtos", series, "weatherQualityDtos", pollutants(c, now)));
    }

    JsonObject search(String key) {
        JsonArray a = new JsonArray();
        String k = key == null ? "" : key.trim();
        for (JsonObject c : cities) {
            if (!k.isEmpty() && ((str(c, "name") + "市").contains(k) || str(c, "area").contains(k)))
                a.add(obj("id", c.get("id"), "areaName", c.get("area"), "cityName", c.get("name")));
        }
        return ok(a);
    }

    JsonObject collect(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject c = city(Integer.parseInt(id));
            if (c != null) a.add(obj("id", c.get("id"), "areaName", c.get("name"), "aqi", str(c, "aqi"), "aqiLevel", level(c.get("aqi").getAsInt())));
        }
        return ok(a);
    }

    JsonObject insertFeedback(JsonObject body) {
        if (empty(body, "problemContent") || empty(body, "userPhone")) return fail(400, "请填写反馈内容和手机号");
        feedback.add(body);
        return ok("提交成功");
    }

    JsonObject verifyCode(JsonObject body) {
        String phone = empty(body, "phone") ? "" : str(body, "phone");
        if (!phone.matches("\\d{11}")) return fail(400, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return ok("验证码已发送");
    }

    synchronized JsonObject register(JsonObject body) {
        String phone = empty(body, "phone") ? "" : str(body, "phone");
        if (empty(body, "code") || !str(body, "code").equals(codes.get(phone))) return fail(400, "验证码错误");
        User user = null;
        for (User u : users.values()) if (u.phone.equals(phone)) user = u;
        if (user == null) {
            user = new User();
            user.userId = users.size() + 1;
            user.phone = phone;
            users.put(user.userId, user);
        }
        return ok(obj("userId", user.userId));
    }

    JsonObject updateUser(JsonObject body, String key) {
        User u = empty(body, "userId") ? null : users.get(body.get("userId").getAsInt());
        if (u == null) return fail(400, "用户不存在");
        if (empty(body, key)) return fail(400, "参数错误");
        if (key.equals("userName")) u.userName = str(body, key); else u.avatar = str(body, key);
        return ok("修改成功");
    }

    JsonObject mediaAd(JsonObject body) {
        for (String k : AD_FIELDS) if (!body.has(k)) return fail(400, "缺少参数" + k);
        adRequests.add(body);
        return ok(obj("imgUrl", AD_IMAGE_URL));
    }

    static byte[] adImage() throws IOException {
        BufferedImage img = new BufferedImage(108, 192, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(0x3F8FE0), 0, 192, new Color(0xA8E0FF)));
        g.fillRect(0, 0, 108, 192);
        g.setColor(Color.WHITE);
        g.fillOval(34, 40, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static JsonObject ok(Object data) {
        JsonObject o = obj("code", "200", "msg", "成功", "httpStatus", 200);
        o.add("data", new Gson().toJsonTree(data));
        return o;
    }

    static JsonObject fail(int status, String msg) {
        return obj("code", String.valueOf(status), "msg", msg, "httpStatus", status);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    static boolean empty(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() || o.get(k).getAsString().trim().isEmpty();
    }

    static String strip(String name) {
        return name == null ? "" : name.trim().replaceFirst("市$", "");
    }

    static Calendar now() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, 0);
        return cal;
    }

    static String one(Map<String, List<String>> q, String k) {
        List<String> v = q.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
