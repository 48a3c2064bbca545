package com.selvalor.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the server behind BuildConfig.API_HOST, which can't be had): a
 * small HTTP server on loopback that answers every endpoint the Retrofit services name
 * (api_service/*, coupon/api_service/*, order/api/*) from the data file backend-data.json next to
 * this class, in the HttpResponse envelope {code, msg, data}.
 *
 * Per request it checks the signature HeaderInterceptor sends (Authorization-Sign = sha256(app key +
 * body + token + app code)), picks the user by Authorization-Token where the endpoint needs a login
 * (no token: 40100; unknown token: 40107, which makes the app clear its token), filters and pages
 * lists, and changes its state (cancel an order, claim task and comment coupons, receive the new-user
 * gift, submit a pop-up, buy a card). Pay answers with a payment request; the order stays unpaid.
 *
 * Start: {@code BackendStub.shared()} (tests: one server per JVM on a free loopback port), or
 * {@code main} (prints the URL; optional port argument). Point the app at it with the system
 * property {@code selvalor.api.host} (see RetrofitManager).
 */
public final class BackendStub {

    public static final String DATA_RESOURCE = "/com/selvalor/stub/backend/backend-data.json";
    private static final String DATA_FILE = "stubs/com/selvalor/stub/backend/backend-data.json";

    private static final Set<String> LOGIN_PATHS = new HashSet<>(Arrays.asList(
            "/api/v1/user/center", "/api/v1/user/query_info", "/api/v1/user/encrypted-dycode",
            "/api/v1/user/community_group", "/api/v1/message/unread", "/api/v1/task_center/task_list",
            "/api/v1/task_center/send", "/api/v1/user_coupon/tab_list", "/api/v1/user_coupon/tab_detail",
            "/api/v1/user_coupon/history", "/api/v1/user_coupon/rule_v2", "/api/v1/benefit/card_list_v2",
            "/api/v1/benefit/view", "/api/v1/order/list", "/api/v1/order/cancel", "/api/v1/order/detail",
            "/api/v1/order/get_track_url", "/api/v1/order/detail_screen", "/api/v1/order/pay",
            "/api/v1/cart/buy_card", "/api/v1/comment/send_ticket", "/api/v1/app/send_newbie_gift_v2"));

    private static BackendStub shared;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private JsonObject data;
    private int requestCount;

    private BackendStub(int port) throws IOException {
        data = loadData();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The one server of this JVM, started on a free loopback port on first use. */
    public static synchronized BackendStub shared() {
        if (shared == null) {
            try {
                shared = new BackendStub(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stub at " + stub.url());
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Back to the shipped data: undoes every change earlier requests made. */
    public synchronized void reset() {
        data = loadData();
    }

    public synchronized int requestCount() {
        return requestCount;
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject loadData() {
        try {
            InputStream in = BackendStub.class.getResourceAsStream(DATA_RESOURCE);
            if (in == null) {
                Path file = Paths.get(DATA_FILE);
                if (!Files.exists(file)) throw new IllegalStateException("no " + DATA_RESOURCE);
                in = Files.newInputStream(file);
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject answer;
        synchronized (this) {
            requestCount++;
            answer = answer(ex, body);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(HttpExchange ex, String body) {
        String path = ex.getRequestURI().getPath();
        if (!"POST".equals(ex.getRequestMethod())) return fail(40500, "method not allowed");
        String token = header(ex, "Authorization-Token");
        String expected = sha256(str(data, "app_key") + body + token + str(data, "app_code"));
        if (!expected.equals(header(ex, "Authorization-Sign"))) return fail(40003, "签名错误");
        JsonObject req;
        try {
            JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            req = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return fail(40000, "bad request body");
        }
        JsonObject user = findUser(token);
        if (LOGIN_PATHS.contains(path)) {
            if (token.isEmpty()) return fail(40100, "请先登录");
            if (user == null) return fail(40107, "登录已失效");
        }
        Api api = new Api(user, req, ex);
        JsonElement result = api.route(path);
        return api.failure != null ? api.failure : ok(result);
    }

    private JsonObject findUser(String token) {
        if (token.isEmpty()) return null;
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (token.equals(str(u.getAsJsonObject(), "token"))) return u.getAsJsonObject();
        }
        return null;
    }

    // ---- the endpoints ----

    private final class Api {
        final JsonObject user;
        final JsonObject req;
        final HttpExchange ex;
        JsonObject failure;

        Api(JsonObject user, JsonObject req, HttpExchange ex) {
            this.user = user;
            this.req = req;
            this.ex = ex;
        }

        JsonElement route(String path) {
            switch (path) {
                case "/api/v1/user/center": return user.get("center");
                case "/api/v1/user/query_info": return user.get("info");
                case "/api/v1/user/community_group": return user.get("group");
                case "/api/v1/message/unread": return obj("unread", user.get("unread"));
                case "/api/v1/user/encrypted-dycode": return dycode();
                case "/api/v1/short_url/get_long_url": return shortUrl();
                case "/api/v1/app/config": return obj("list", data.get("config"));
                case "/api/v1/app/rs_list": return data.get("recommend");
                case "/api/v1/app/tips": return tips();
                case "/api/v1/app/adv_v2": return obj("list", ads("ads_v2"));
                case "/api/v1/app/ad": return ads("ads");
                case "/api/v1/app/pop_up_ad": return popUpAd();
                case "/api/v1/app/pop_up_submit": return popUpSubmit();
                case "/api/v1/app/send_newbie_gift_v2": return newbieGift();
                case "/api/v1/app/check_version": return checkVersion();
                case "/api/v1/store/nearby": return nearbyStore();
                case "/api/v1/city/location": return cityOf(dbl(req, "latitude"), dbl(req, "longitude"));
                case "/api/v1/comment/pop_open": return commentPop();
                case "/api/v1/comment/send_ticket": return commentTicket();
                case "/api/v1/cart/buy_card": return buyCard();
                case "/api/v1/task_center/task_list": return user.get("tasks");
                case "/api/v1/task_center/send": return claimTask();
                case "/api/v1/user_coupon/tab_list": return couponTabs();
                case "/api/v1/user_coupon/tab_detail": return couponPage();
                case "/api/v1/user_coupon/history": return couponHistory();
                case "/api/v1/user_coupon/rule_v2": return couponRule();
                case "/api/v1/benefit/card_list_v2": return benefitPage();
                case "/api/v1/benefit/view": return benefitDetail();
                case "/api/v1/order/list": return orderPage();
                case "/api/v1/order/detail": return order();
                case "/api/v1/order/cancel": return cancelOrder();
                case "/api/v1/order/pay": return payOrder();
                case "/api/v1/order/get_track_url": return orderPart("rider");
                case "/api/v1/order/detail_screen": return orderPart("screen");
                default: return fail404(path);
            }
        }

        JsonElement fail404(String path) {
            failure = fail(40400, "no such endpoint: " + path);
            return null;
        }

        JsonElement error(int code, String msg) {
            failure = fail(code, msg);
            return null;
        }

        JsonElement dycode() {
            String cardNo = str(req, "card_no");
            for (JsonElement c : arr(user.getAsJsonObject("center"), "card_list")) {
                if (cardNo.isEmpty() || cardNo.equals(str(c.getAsJsonObject(), "card_no"))) {
                    String no = str(c.getAsJsonObject(), "card_no");
                    return obj("card_no", no, "barcode", str(user.getAsJsonObject("dycodes"), no));
                }
            }
            return error(40404, "会员卡不存在");
        }

        JsonElement shortUrl() {
            JsonElement target = data.getAsJsonObject("short_urls").get(str(req, "short_key"));
            return target != null ? target : error(40404, "链接不存在");
        }

        JsonElement tips() {
            JsonArray list = data.getAsJsonArray("tips").deepCopy();
            if (user != null) {
                // A paid order that waits for pick-up shows its pick code first.
                for (JsonElement o : user.getAsJsonArray("orders")) {
                    JsonObject order = o.getAsJsonObject();
                    if (num(order, "status_v1") == 50 && !str(order, "pick_code").isEmpty()) {
                        JsonObject tip = obj("type", 1, "title", "取餐码 " + str(order, "pick_code"),
                                "sub_title", str(order, "store_name"), "order_sn", str(order, "order_sn"),
                                "eat_style", str(order, "eat_style"), "pick_code", str(order, "pick_code"));
                        JsonArray withOrder = new JsonArray();
                        withOrder.add(tip);
                        withOrder.addAll(list);
                        list = withOrder;
                    }
                }
            }
            return list;
        }

        /** Ads whose slot is asked for, for the store and city asked for (an ad naming none fits all). */
        JsonArray ads(String table) {
            Set<String> slots = strings(req, "place_id");
            JsonArray out = new JsonArray();
            for (JsonElement a : data.getAsJsonArray(table)) {
                JsonObject ad = a.getAsJsonObject();
                if (!slots.contains(str(ad, "place_id"))) continue;
                if (!fits(ad, "store_codes", str(req, "store_code"))) continue;
                if (!fits(ad, "city_codes", str(req, "city_code"))) continue;
                out.add(ad);
            }
            return out;
        }

        boolean fits(JsonObject ad, String field, String value) {
            JsonArray only = arr(ad, field);
            if (only.size() == 0 || value.isEmpty()) return true;
            for (JsonElement e : only) if (value.equals(e.getAsString())) return true;
            return false;
        }

        JsonElement popUpAd() {
            JsonArray seen = seenPopUps();
            for (JsonElement a : data.getAsJsonArray("pop_ads")) {
                JsonObject ad = a.getAsJsonObject();
                if (seen.contains(ad.get("uuid"))) continue;
                if (!fits(ad, "city_codes", str(req, "city_code"))) continue;
                return ad;
            }
            return JsonNull.INSTANCE;
        }

        JsonElement popUpSubmit() {
            String uuid = str(req, "uuid");
            if (uuid.isEmpty()) return error(40000, "缺少uuid");
            seenPopUps().add(uuid);
            return JsonNull.INSTANCE;
        }

        /** Submitted pop-ups, per user, or per device when logged out. */
        JsonArray seenPopUps() {
            JsonObject seen = data.getAsJsonObject("pop_submitted");
            String who = user != null ? str(user, "member_id") : "device:" + header(ex, "App-DeviceID");
            if (!seen.has(who)) seen.add(who, new JsonArray());
            return seen.getAsJsonArray(who);
        }

        JsonElement newbieGift() {
            if (user.get("newbie_received").getAsBoolean()) return new JsonObject();
            user.addProperty("newbie_received", true);
            // A user may have a gift of his own; the others get the common one.
            JsonObject gift = user.has("newbie_gift") ? user.getAsJsonObject("newbie_gift") : data.getAsJsonObject("newbie_gift");
            for (JsonElement c : arr(gift, "coupons")) addCoupon(c.getAsJsonObject());
            JsonObject out = gift.deepCopy();
            out.remove("coupons");
            return out;
        }

        JsonElement checkVersion() {
            JsonObject versions = data.getAsJsonObject("versions");
            String mine = header(ex, "App-Version");
            int status;
            if (compareVersions(mine, str(versions.getAsJsonObject("latest"), "version")) >= 0) status = 1;
            else if (compareVersions(mine, str(versions, "min_version")) < 0) status = 4;
            else status = 2;
            JsonObject out = obj("version_status", status);
            if (status != 1) out.add("lastest_version", versions.get("latest"));
            return out;
        }

        JsonElement nearbyStore() {
            Double lat = dbl(req, "latitude"), lon = dbl(req, "longitude");
            String city = str(req, "city_code");
            JsonObject best = null;
            double bestDistance = Double.MAX_VALUE;
            for (JsonElement s : data.getAsJsonArray("stores")) {
                JsonObject store = s.getAsJsonObject();
                if (lat == null || lon == null) {
                    if (!city.isEmpty() && city.equals(str(store, "city_code"))) {
                        best = store;
                        bestDistance = -1;
                        break;
                    }
                    continue;
                }
                double d = distance(lat, lon, dbl(store, "latitude"), dbl(store, "longitude"));
                if (d < bestDistance) {
                    best = store;
                    bestDistance = d;
                }
            }
            if (best == null) return JsonNull.INSTANCE;
            JsonObject out = best.deepCopy();
            out.remove("city_code");
            if (bestDistance >= 0) out.addProperty("distance", Math.round(bestDistance));
            return out;
        }

        JsonElement cityOf(Double lat, Double lon) {
            if (lat == null || lon == null) return error(40000, "缺少经纬度");
            JsonObject best = null;
            double bestDistance = Double.MAX_VALUE;
            for (JsonElement c : data.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                double d = distance(lat, lon, dbl(city, "latitude"), dbl(city, "longitude"));
                if (d < bestDistance) {
                    best = city;
                    bestDistance = d;
                }
            }
            JsonObject out = best.deepCopy();
            out.remove("latitude");
            out.remove("longitude");
            return out;
        }

        JsonElement commentPop() {
            return user != null ? data.get("comment_pop") : obj("show", false, "type", "old_version");
        }

        JsonElement commentTicket() {
            JsonObject tickets = data.getAsJsonObject("comment_tickets");
            String params = str(req, "params");
            if (!tickets.has(params)) return error(40404, "优惠券不存在");
            JsonArray claimed = user.getAsJsonArray("comment_tickets_claimed");
            if (claimed.contains(req.get("params"))) return error(40010, "已领取");
            claimed.add(params);
            addCoupon(tickets.getAsJsonObject(params));
            return JsonNull.INSTANCE;
        }

        JsonElement buyCard() {
            String store = str(req, "store_code");
            if (store.isEmpty()) return error(40000, "缺少门店");
            JsonArray orders = user.getAsJsonArray("orders");
            String orderSn = "C" + (100000 + orders.size());
            JsonObject order = data.getAsJsonObject("card_order").deepCopy();
            order.addProperty("order_sn", orderSn);
            order.addProperty("store_code", store);
            order.addProperty("eat_style", str(req, "eat_style"));
            orders.add(order);
            return obj("order_id", orderSn);
        }

        JsonElement claimTask() {
            int type = (int) num(req, "type");
            for (JsonElement t : user.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (num(task, "type") != type) continue;
                if (num(task, "is_have") != 2) return error(40010, "已领取");
                task.addProperty("is_have", 1);
                addCoupon(task.getAsJsonObject("coupon"));
                return JsonNull.INSTANCE;
            }
            return error(40404, "任务不存在");
        }

        void addCoupon(JsonObject template) {
            JsonArray coupons = user.getAsJsonArray("coupons");
            JsonObject c = template.deepCopy();
            c.addProperty("ticket_id", "T" + (9000 + coupons.size()));
            coupons.add(c);
        }

        JsonElement couponTabs() {
            JsonArray tabs = new JsonArray();
            int total = 0;
            for (JsonElement t : data.getAsJsonArray("coupon_tabs")) {
                JsonObject tab = t.getAsJsonObject().deepCopy();
                int count = couponsOfTab((int) num(tab, "type")).size();
                tab.addProperty("total", count);
                if (num(tab, "type") == 0) total = count;
                tabs.add(tab);
            }
            return obj("total", total, "tabs", tabs);
        }

        /** Tab 0 holds every coupon; another tab the coupons of its ticket type. */
        JsonArray couponsOfTab(int type) {
            JsonArray out = new JsonArray();
            for (JsonElement c : user.getAsJsonArray("coupons")) {
                if (type == 0 || num(c.getAsJsonObject(), "ticket_type") == type) out.add(c);
            }
            return out;
        }

        JsonElement couponPage() {
            JsonArray all = couponsOfTab((int) num(req, "type"));
            return obj("total", all.size(), "list", page(all, 10));
        }

        JsonElement couponHistory() {
            int type = (int) num(req, "type");
            JsonArray all = new JsonArray();
            for (JsonElement c : user.getAsJsonArray("coupon_history")) {
                if (num(c.getAsJsonObject(), "history_type") == type) all.add(c);
            }
            return obj("total", all.size(), "list", page(all, 10));
        }

        JsonElement couponRule() {
            String id = str(req, "ticket_id");
            for (JsonElement c : user.getAsJsonArray("coupons")) {
                JsonObject coupon = c.getAsJsonObject();
                if (id.equals(str(coupon, "ticket_id"))) {
                    return obj("rule", data.getAsJsonObject("coupon_rules").get(String.valueOf((int) num(coupon, "ticket_type"))));
                }
            }
            return error(40404, "优惠券不存在");
        }

        JsonElement benefitPage() {
            JsonArray all = user.getAsJsonArray("benefits");
            return obj("list", page(all, 10), "total_count", all.size(), "page", pageNo(), "page_size", pageSize(10));
        }

        JsonElement benefitDetail() {
            JsonElement detail = data.getAsJsonObject("benefit_details").get(str(req, "benefit_type"));
            return detail != null ? obj("zx_benefit", detail) : error(40404, "权益不存在");
        }

        /** "" lists the meal orders, "wm"/"ts" one eat style, any other flag the orders of that style. */
        JsonElement orderPage() {
            String style = str(req, "eat_style");
            JsonArray all = new JsonArray();
            for (JsonElement o : user.getAsJsonArray("orders")) {
                String s = str(o.getAsJsonObject(), "eat_style");
                if (style.isEmpty() ? (s.equals("wm") || s.equals("ts")) : style.equals(s)) all.add(o);
            }
            return obj("total", all.size(), "list", page(all, 20));
        }

        JsonObject findOrder() {
            String sn = str(req, "order_sn");
            for (JsonElement o : user.getAsJsonArray("orders")) {
                if (sn.equals(str(o.getAsJsonObject(), "order_sn"))) return o.getAsJsonObject();
            }
            return null;
        }

        JsonElement order() {
            JsonObject order = findOrder();
            return order != null ? order : error(40404, "订单不存在");
        }

        JsonElement orderPart(String part) {
            JsonObject order = findOrder();
            if (order == null) return error(40404, "订单不存在");
            return order.has(part) ? order.get(part) : JsonNull.INSTANCE;
        }

        JsonElement cancelOrder() {
            JsonObject order = findOrder();
            if (order == null) return error(40404, "订单不存在");
            if (num(order, "status_v1") != 10) return error(40020, "订单当前状态不可取消");
            order.addProperty("status_v1", 40);
            order.addProperty("status", 40);
            order.addProperty("surplus_pay_time", -1);
            return JsonNull.INSTANCE;
        }

        JsonElement payOrder() {
            JsonObject order = findOrder();
            if (order == null) return error(40404, "订单不存在");
            if (num(order, "status_v1") != 10) return error(40021, "订单当前状态不可支付");
            String payType = str(req, "pay_type");
            if (!strings(order, "support_pay_type").contains(payType)) return error(40022, "不支持的支付方式");
            // A payment request for the pay SDK; nothing here ever marks the order paid. Alipay takes
            // an order string, WeChat a JSON object with the fields of its pay request.
            String sn = str(order, "order_sn");
            String pkg = "wechat".equals(payType)
                    ? gson.toJson(obj("partnerid", "stub", "prepayid", "wx-" + sn, "noncestr", sn,
                            "timestamp", "0", "package", "Sign=WXPay", "sign", "stub"))
                    : "app_id=stub&method=trade.app.pay&out_trade_no=" + sn
                    + "&total_amount=" + num(order, "pay_amt") / 100.0 + "&pay_type=" + payType;
            return obj("package", pkg, "payType", payType);
        }

        JsonArray page(JsonArray all, int defaultSize) {
            int size = pageSize(defaultSize), from = (pageNo() - 1) * size;
            JsonArray out = new JsonArray();
            for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) out.add(all.get(i));
            return out;
        }

        int pageNo() {
            return Math.max(1, (int) num(req, "page"));
        }

        int pageSize(int defaultSize) {
            int size = (int) num(req, "page_size");
            return size > 0 ? size : defaultSize;
        }
    }

    // ---- helpers ----

    private static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", "success");
        out.add("data", data == null ? JsonNull.INSTANCE : data);
        return out;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", JsonNull.INSTANCE);
        return out;
    }

    private JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static Double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static Set<String> strings(JsonObject o, String key) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : arr(o, key)) out.add(e.getAsString());
        return out;
    }

    /** Compares "v2.0.7"-style versions part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Metres between two coordinates (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
