// Stand-in for the app's back end (https://api.wifiapp.example/wifi/v1/) and the park's Wi-Fi router
// (http://router.example:86/get_info.data), which cannot be reached here. In-memory state, seeded from
// stubs/server/seed.json; every answer is computed from the requests. Test/start helper, not app code.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

public final class StandInServer {
    private static final long DAY = 86_400_000L;
    private static final String API = "/wifi/v1/";

    /** A refused request: answered as {success:false, resultCode, msg, data}. */
    private static final class Refuse extends RuntimeException {
        final int code;
        final JsonElement data;

        Refuse(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Refuse(String msg) {
            this(400, msg, null);
        }
    }

    /** One parsed request: query, form and multipart text values in params, uploaded files in files. */
    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        String host, token;
        JsonObject user;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        long n(String name, long def) {
            try {
                return Long.parseLong(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class Part {
        String name, filename, type = "text/plain";
        byte[] data;
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final HttpServer http;
    private HttpServer router;
    private final List<JsonObject> users = new ArrayList<>(), orders = new ArrayList<>(), faults = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>(), checkCodes = new HashMap<>();
    private final Map<String, String> authorised = new HashMap<>();
    private final Map<String, Part> files = new HashMap<>();
    private final Set<String> reads = new HashSet<>();
    private int seq = 1000;

    private StandInServer(int port, int routerPort) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            String id = ev.get("id").getAsString();
            BufferedImage img = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 24; y++) img.setRGB(x, y, (id.hashCode() * 0x9E3779B9) & 0xFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            keep("event" + id + ".png", "image/png", png.toByteArray());
            keep("event" + id + ".html", "text/html; charset=UTF-8", ("<html><body><h1>" + ev.get("title").getAsString()
                    + "</h1>" + ev.get("page").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        http.createContext("/", this::serve);
        http.start();
        if (routerPort > 0) {
            try {
                router = HttpServer.create(new InetSocketAddress(lo, routerPort), 0);
                router.createContext("/get_info.data", this::routerInfo);
                router.start();
            } catch (java.net.BindException taken) {
                // Another stand-in (an earlier test sandbox, a parallel run) already answers as the
                // router: it serves the same seeded router id.
                router = null;
            }
        }
    }

    public static StandInServer start(int port, int routerPort) {
        try {
            return new StandInServer(port, routerPort);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public void stop() {
        http.stop(0);
        if (router != null) router.stop(0);
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Marks every unpaid order of the users with this phone paid, extending their package. */
    public synchronized void payOrders(String phone) {
        long now = System.currentTimeMillis();
        for (JsonObject o : orders) {
            JsonObject u = byId(o.get("userId").getAsString());
            if (o.get("paid").getAsBoolean() || !u.get("phone").getAsString().equals(phone)) continue;
            o.addProperty("paid", true);
            o.addProperty("paytime", time(now));
            long from = Math.max(now, u.has("end") ? u.get("end").getAsLong() : 0);
            u.addProperty("end", from + Long.parseLong(o.get("comboDays").getAsString()) * DAY);
            u.addProperty("comboName", o.get("comboName").getAsString());
        }
    }

    /** Lets the package of the users with this phone run out. */
    public synchronized void expire(String phone) {
        for (JsonObject u : users)
            if (u.get("phone").getAsString().equals(phone) && u.has("end")) u.addProperty("end", System.currentTimeMillis() - 60_000);
    }

    /** Moves a fault along as the park's staff would: new status, handler, times. */
    public synchronized void moveFault(String id, int status, String handler) {
        JsonObject f = fault(id);
        long now = System.currentTimeMillis();
        f.addProperty("status", status);
        if (handler != null && !handler.isEmpty()) f.addProperty("employeeName", handler);
        if (status == 2 || status == 3) f.addProperty("handleDate", time(now));
        f.addProperty("updateTime", time(now));
        f.addProperty("contrastTime", now);
    }

    /** Adds a user directly, the password given in plain text. */
    public synchronized void addUser(String parkId, String phone, String password) {
        if (find(parkId, phone) != null) throw new Refuse("该手机号已注册");
        newUser(parkId, phone, Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)));
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088, 86);
        System.out.println("[stand-in] base URL " + s.baseUrl() + " ; router on port 86");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void routerInfo(HttpExchange ex) throws IOException {
        byte[] a = ex.getRemoteAddress().getAddress().getAddress();
        String mac = String.format("02:00:%02x:%02x:%02x:%02x", a[0], a[1], a[2], a[3]);
        JsonObject o = new JsonObject();
        synchronized (this) {
            o.addProperty("sq", authorised.containsKey(mac) ? "1" : "0");
        }
        o.addProperty("rid", seed.getAsJsonObject("router").get("rid").getAsString());
        o.addProperty("mac", mac);
        o.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        send(ex, 200, "application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Part f;
                synchronized (this) {
                    f = files.get(path.substring(7));
                }
                if (f == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, f.type, f.data);
                return;
            }
            Req r = parse(ex);
            JsonObject out = new JsonObject();
            try {
                JsonElement data;
                synchronized (this) {
                    r.token = token(ex.getRequestHeaders().getFirst("Cookie"));
                    r.user = r.token == null ? null : sessions.get(r.token);
                    if (path.startsWith("/stub/")) data = stub(path.substring(6), r);
                    else if (path.startsWith(API)) data = api(path.substring(API.length()), r, ex);
                    else data = null;
                }
                if (data == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                out.addProperty("success", true);
                out.addProperty("resultCode", 0);
                out.addProperty("msg", r.params.containsKey("#msg") ? r.params.get("#msg") : "");
                out.add("data", data);
            } catch (Refuse e) {
                out.addProperty("success", false);
                out.addProperty("resultCode", e.code);
                out.addProperty("msg", e.getMessage());
                out.add("data", e.data);
            }
            send(ex, 200, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) r.host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        form(ex.getRequestURI().getRawQuery(), r.params);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(buf.toByteArray(), StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (Part p : multipart(buf.toByteArray(), boundary)) {
                if (p.filename != null) r.files.add(p);
                else {
                    String text = new String(p.data, StandardCharsets.UTF_8);
                    // Retrofit sends a String/Int @Part through the Gson converter: a JSON value.
                    if (p.type.contains("json")) try {
                        JsonElement e = new JsonParser().parse(text);
                        text = e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    } catch (RuntimeException notJson) {
                        // kept as sent
                    }
                    r.params.put(p.name, text);
                }
            }
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int i = indexOf(body, delim, 0);
        while (i >= 0) {
            int start = i + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, crlf2, start);
            if (next < 0 || head < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, head - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-type:")) p.type = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                }
            }
            p.data = Arrays.copyOfRange(body, head + 4, next - 2);
            parts.add(p);
            i = next;
        }
        return parts;
    }

    private static String attr(String header, String name) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) return piece.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- the calls of app/api ----

    private JsonElement api(String call, Req r, HttpExchange ex) {
        JsonObject u;
        switch (call) {
            case "park/getAllPark":
                return page(list(seed.getAsJsonArray("parks")), r);
            case "user/sendMsg": {
                String park = parkName(r.p("parkId")), phone = r.p("userName"), type = r.p("type");
                boolean known = find(r.p("parkId"), phone) != null;
                if (type.equals("1") && known) throw new Refuse("该手机号已注册");
                if (!type.equals("1") && !known) throw new Refuse("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(r.p("parkId") + "|" + phone + "|" + type, code);
                lastCodes.put(phone, code);
                // The code is printed here, not texted; tests read it back with lastCode.
                System.out.println("[stand-in] SMS to " + phone + " (" + park + ", type " + type + "): code " + code);
                r.params.put("#msg", "验证码已发送");
                return new JsonObject();
            }
            case "user/register": {
                parkName(r.p("parkId"));
                if (find(r.p("parkId"), r.p("userName")) != null) throw new Refuse("该手机号已注册");
                takeCode(r.p("parkId"), r.p("userName"), "1", r.p("code"));
                if (r.p("password").isEmpty()) throw new Refuse("请输入密码");
                newUser(r.p("parkId"), r.p("userName"), r.p("password"));
                return new JsonObject();
            }
            case "user/login": {
                u = find(r.p("parkId"), r.p("userName"));
                if (!r.p("password").isEmpty()) {
                    if (u == null || !u.get("password").getAsString().equals(r.p("password"))) throw new Refuse("手机号或密码错误");
                } else {
                    if (u == null) throw new Refuse("该手机号未注册");
                    takeCode(r.p("parkId"), r.p("userName"), "2", r.p("code"));
                }
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                sessions.put(token, u);
                ex.getResponseHeaders().add("Set-Cookie", "WIFISESSION=" + token + "; Path=/");
                return userInfo(u, r);
            }
            case "user/logout":
                if (r.token != null) sessions.remove(r.token);
                return new JsonObject();
            case "user/verifyCode": {
                u = find(r.p("parkId"), r.p("userName"));
                if (u == null) throw new Refuse("该手机号未注册");
                takeCode(r.p("parkId"), r.p("userName"), "3", r.p("code"));
                String check = Long.toHexString(random.nextLong());
                checkCodes.put(u.get("userId").getAsString(), check);
                JsonObject o = new JsonObject();
                o.addProperty("checkcode", check);
                o.addProperty("userId", u.get("userId").getAsString());
                return o;
            }
            case "user/setPassword": {
                String check = checkCodes.get(r.p("userId"));
                if (check == null || !check.equals(r.p("checkCode")) || r.p("password").isEmpty()) throw new Refuse("验证已失效，请重新获取验证码");
                checkCodes.remove(r.p("userId"));
                byId(r.p("userId")).addProperty("password", r.p("password"));
                return new JsonObject();
            }
            case "user/info/getUser":
                return userInfo(need(r), r);
            case "user/info/updateUser":
                u = need(r);
                if (r.params.containsKey("nickname")) u.addProperty("nickname", r.p("nickname"));
                for (Part f : r.files) if ("headPortrait".equals(f.name)) u.addProperty("headPortrait", keep(f));
                return userInfo(u, r);
            case "user/info/updateAddressr":
                need(r).addProperty("address", r.p("address"));
                return new JsonObject();
            case "order/getComboList":
                return seed.getAsJsonArray("packages");
            case "order/addOrder": {
                u = need(r);
                JsonObject pkg = null;
                for (JsonElement e : seed.getAsJsonArray("packages"))
                    if (e.getAsJsonObject().get("comboMoney").getAsString().equals(r.p("comboMoney").trim())) pkg = e.getAsJsonObject();
                if (pkg == null) throw new Refuse("套餐不存在");
                JsonObject o = pkg.deepCopy();
                String id = "O" + (++seq);
                o.addProperty("orderId", id);
                o.addProperty("userId", u.get("userId").getAsString());
                o.addProperty("payType", (int) r.n("payType", 2));
                o.addProperty("paid", false);
                o.addProperty("paytime", "");
                orders.add(o);
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "wxstandin");
                pay.addProperty("partnerid", "standin");
                pay.addProperty("prepayid", id);
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // This is not a WeChat Pay signature, which is keyed over the sorted fields.
                // Orders are paid through /stub/payOrder instead.
                pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()).toUpperCase());
                JsonObject data = new JsonObject();
                data.addProperty("params", pay.toString());
                data.addProperty("qrcode", "");
                return data;
            }
            case "order/getWifiCombo":
                return combo(need(r));
            case "order/getOrderList": {
                String uid = need(r).get("userId").getAsString();
                List<JsonElement> mine = new ArrayList<>();
                for (JsonObject o : orders)
                    if (o.get("paid").getAsBoolean() && o.get("userId").getAsString().equals(uid)) mine.add(0, o);
                return page(mine, r);
            }
            case "wifi/authent": {
                u = need(r);
                combo(u);
                if (!seed.getAsJsonObject("router").get("rid").getAsString().equals(r.p("rid"))) throw new Refuse("未知的路由器");
                if (r.p("mac").isEmpty()) throw new Refuse("缺少设备地址");
                if (r.n("type", 1) == 2) authorised.remove(r.p("mac"));
                else authorised.put(r.p("mac"), u.get("userId").getAsString());
                return new JsonObject();
            }
            case "message/app/list": {
                List<JsonElement> all = list(seed.getAsJsonArray("announcements"));
                all.sort((a, b) -> b.getAsJsonObject().get("push").getAsString().compareTo(a.getAsJsonObject().get("push").getAsString()));
                return page(all, r);
            }
            case "message/app/reading":
                reads.add(need(r).get("userId").getAsString() + "|m|" + known("announcements", r.p("messageId")));
                return new JsonObject();
            case "app/activity/getActivityList": {
                List<JsonElement> all = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("events")) {
                    JsonObject ev = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("id", ev.get("id").getAsString());
                    o.addProperty("title", ev.get("title").getAsString());
                    o.addProperty("createTime", ev.get("time").getAsString());
                    o.addProperty("imgUrl", url(r, "event" + ev.get("id").getAsString() + ".png"));
                    o.addProperty("url", url(r, "event" + ev.get("id").getAsString() + ".html"));
                    all.add(o);
                }
                all.sort((a, b) -> b.getAsJsonObject().get("createTime").getAsString().compareTo(a.getAsJsonObject().get("createTime").getAsString()));
                return page(all, r);
            }
            case "app/activity/clickActivity":
                reads.add(need(r).get("userId").getAsString() + "|a|" + known("events", r.p("activityId")));
                return new JsonObject();
            case "app/activity/getUnreadCount": {
                JsonObject o = new JsonObject();
                o.addProperty("activityLastTime", newest("events", "time"));
                o.addProperty("messageLastTime", newest("announcements", "push"));
                return o;
            }
            case "fault/getTypeList":
            case "type/list":
                return seed.getAsJsonArray("faultTypes");
            case "helpCenter/list":
                return seed.getAsJsonArray("faq");
            case "fault/1.1.0/seclare": {
                u = need(r);
                String typeName = null;
                for (JsonElement e : seed.getAsJsonArray("faultTypes"))
                    if (e.getAsJsonObject().get("id").getAsString().equals(r.p("type"))) typeName = e.getAsJsonObject().get("name").getAsString();
                if (typeName == null) throw new Refuse("未知的故障类型");
                if (r.files.size() > 3) throw new Refuse("最多上传三张图片");
                long now = System.currentTimeMillis();
                JsonObject f = new JsonObject();
                f.addProperty("id", String.valueOf(++seq));
                f.addProperty("userId", u.get("userId").getAsString());
                f.addProperty("parkId", r.p("parkId"));
                f.addProperty("name", u.get("nickname").getAsString().isEmpty() ? u.get("phone").getAsString() : u.get("nickname").getAsString());
                f.addProperty("phone", u.get("phone").getAsString());
                f.addProperty("address", r.p("address"));
                f.addProperty("type", r.p("type"));
                f.addProperty("typeName", typeName);
                f.addProperty("description", r.p("describe"));
                f.addProperty("status", 1);
                f.addProperty("createTime", time(now));
                f.addProperty("createMillis", now);
                f.addProperty("handleDate", "");
                f.addProperty("updateTime", time(now));
                f.addProperty("contrastTime", now);
                f.addProperty("employeeName", "");
                f.addProperty("remark", "");
                f.addProperty("evaluate", 0);
                f.addProperty("evaluateContent", "");
                JsonArray images = new JsonArray();
                for (Part p : r.files) images.add(keep(p));
                f.add("images", images);
                faults.add(f);
                return new JsonObject();
            }
            case "fault/getFaultList": {
                String uid = need(r).get("userId").getAsString();
                long[] spans = {0, 7 * DAY, 30 * DAY, 90 * DAY};
                long span = r.n("cycleType", 0), now = System.currentTimeMillis();
                List<JsonElement> mine = new ArrayList<>();
                for (JsonObject f : faults) {
                    if (!f.get("userId").getAsString().equals(uid)) continue;
                    if (!r.p("type").isEmpty() && !f.get("type").getAsString().equals(r.p("type"))) continue;
                    if (!r.p("start").isEmpty() && !f.get("status").getAsString().equals(r.p("start"))) continue;
                    if (span > 0 && span < 4 && f.get("createMillis").getAsLong() < now - spans[(int) span]) continue;
                    JsonObject o = f.deepCopy();
                    JsonArray images = new JsonArray();
                    for (JsonElement e : f.getAsJsonArray("images")) {
                        JsonObject img = new JsonObject();
                        img.addProperty("imageUrl", url(r, e.getAsString()));
                        images.add(img);
                    }
                    o.add("imagesList", images);
                    for (String k : new String[]{"images", "userId", "createMillis", "type", "parkId"}) o.remove(k);
                    mine.add(o);
                }
                mine.sort((a, b) -> Long.compare(b.getAsJsonObject().get("contrastTime").getAsLong(), a.getAsJsonObject().get("contrastTime").getAsLong()));
                return page(mine, r);
            }
            case "fault/evaluate": {
                u = need(r);
                JsonObject f = fault(r.p("id"));
                if (!f.get("userId").equals(u.get("userId")) || f.get("status").getAsInt() != 3) throw new Refuse("该报修尚不能评价");
                long now = System.currentTimeMillis();
                f.addProperty("status", 4);
                f.addProperty("evaluate", (int) r.n("evaluate", 0));
                f.addProperty("evaluateContent", r.p("content"));
                f.addProperty("updateTime", time(now));
                f.addProperty("contrastTime", now);
                return new JsonObject();
            }
            default:
                return null;
        }
    }

    /** Stub-only calls: what the park's staff or the billing side would do. */
    private JsonElement stub(String call, Req r) {
        switch (call) {
            case "payOrder":
                payOrders(r.p("phone"));
                return new JsonObject();
            case "expire":
                expire(r.p("phone"));
                return new JsonObject();
            case "fault":
                moveFault(r.p("id"), (int) r.n("status", 0), r.p("handler"));
                return new JsonObject();
            case "user":
                parkName(r.p("parkId"));
                addUser(r.p("parkId"), r.p("phone"), r.p("password"));
                return new JsonObject();
            default:
                return null;
        }
    }

    // ---- state helpers ----

    private static String token(String cookie) {
        if (cookie == null) return null;
        for (String c : cookie.split(";")) {
            c = c.trim();
            if (c.startsWith("WIFISESSION=")) return c.substring(12);
        }
        return null;
    }

    private static JsonObject need(Req r) {
        if (r.user == null) throw new Refuse(650, "请先登录", null);
        return r.user;
    }

    private String parkName(String parkId) {
        for (JsonElement e : seed.getAsJsonArray("parks"))
            if (e.getAsJsonObject().get("parkId").getAsString().equals(parkId)) return e.getAsJsonObject().get("parkName").getAsString();
        throw new Refuse("请选择园区");
    }

    private JsonObject find(String parkId, String phone) {
        for (JsonObject u : users)
            if (u.get("parkId").getAsString().equals(parkId) && u.get("phone").getAsString().equals(phone)) return u;
        return null;
    }

    private JsonObject byId(String userId) {
        for (JsonObject u : users) if (u.get("userId").getAsString().equals(userId)) return u;
        throw new Refuse("用户不存在");
    }

    private JsonObject fault(String id) {
        for (JsonObject f : faults) if (f.get("id").getAsString().equals(id)) return f;
        throw new Refuse("报修单不存在");
    }

    private void newUser(String parkId, String phone, String passwordB64) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(++seq));
        u.addProperty("phone", phone);
        u.addProperty("password", passwordB64);
        u.addProperty("nickname", "");
        u.addProperty("headPortrait", "");
        u.addProperty("parkId", parkId);
        u.addProperty("parkName", parkName(parkId));
        u.addProperty("address", "");
        users.add(u);
    }

    private void takeCode(String parkId, String phone, String type, String code) {
        String key = parkId + "|" + phone + "|" + type;
        if (code.isEmpty() || !code.equals(codes.get(key))) throw new Refuse("验证码错误");
        codes.remove(key);
    }

    private JsonObject userInfo(JsonObject u, Req r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "nickname", "parkId", "parkName", "address"}) o.add(k, u.get(k));
        o.addProperty("mobile", u.get("phone").getAsString());
        String head = u.get("headPortrait").getAsString();
        o.addProperty("headPortrait", head.isEmpty() ? "" : url(r, head));
        return o;
    }

    /** The user's package: 100601 if never bought, 100602 if run out. */
    private JsonObject combo(JsonObject u) {
        if (!u.has("end")) throw new Refuse(100601, "您还没有购买套餐", null);
        long left = u.get("end").getAsLong() - System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("comboName", u.get("comboName").getAsString());
        o.addProperty("endTime", time(u.get("end").getAsLong()));
        o.addProperty("surplusDays", left <= 0 ? 0 : (left + DAY - 1) / DAY);
        if (left <= 0) throw new Refuse(100602, "您的套餐已过期", o);
        return o;
    }

    private String known(String seedList, String id) {
        for (JsonElement e : seed.getAsJsonArray(seedList)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return id;
        throw new Refuse("内容不存在");
    }

    private long newest(String seedList, String timeKey) {
        long newest = 0;
        for (JsonElement e : seed.getAsJsonArray(seedList)) newest = Math.max(newest, millis(e.getAsJsonObject().get(timeKey).getAsString()));
        return newest;
    }

    private String keep(Part p) {
        String name = p.filename;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : p.type.contains("png") ? ".png" : ".jpg";
        return keep("u" + (++seq) + ext, p.type, p.data);
    }

    private String keep(String name, String type, byte[] data) {
        Part f = new Part();
        f.type = type;
        f.data = data;
        files.put(name, f);
        return name;
    }

    private static String url(Req r, String file) {
        return "http://" + r.host + "/files/" + file;
    }

    private static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e);
        return l;
    }

    private static JsonObject page(List<JsonElement> all, Req r) {
        long size = Math.max(1, r.n("pageSize", Integer.MAX_VALUE)), from = (Math.max(1, r.n("pageNo", 1)) - 1) * size;
        JsonArray results = new JsonArray();
        for (long i = from; i < all.size() && i < from + size; i++) results.add(all.get((int) i));
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("next", from + size < all.size());
        return o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("bad time in seed.json: " + time, e);
        }
    }
}
