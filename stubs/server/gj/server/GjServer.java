// Stand-in for the app's own backend, which cannot be had: a small in-memory server (JDK httpserver + Gson)
// that answers every endpoint the app calls, seeded from /gj-seed.json. Replies {"status","msg","data"}.
package gj.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class GjServer implements HttpHandler {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();

    public static class User {
        public long id;
        public String phone, pwd, nick, head = "", idInfo, name, idcard, faceUrl, faceTime = "", status = "1", channel, device;
        public int facePay, logins;
        public boolean openQr;
        public long faceOff;
        public final List<Order> orders = new ArrayList<>();
        public final List<Ride> rides = new ArrayList<>();
        public final List<JsonObject> refunds = new ArrayList<>(), invoices = new ArrayList<>(), feedback = new ArrayList<>(),
                lost = new ArrayList<>(), custom = new ArrayList<>(), tidings = new ArrayList<>();
    }

    /** A recharge order. Nothing in the server pays it: only test code sets paid. */
    public static class Order {
        public String id, type, payMode, time, invoice = "0";
        public int fee;
        public boolean paid;
    }

    /** A ride record (RideRecord keys). */
    public static class Ride {
        public String tradeId, lineName, startSite, endSite, startTravelTime, endTravelTime, payTime, price, totalSite,
                tradeSource = "二维码", travelStatus = "1", ticketFlag = "0", busNumber, deptName, groupName = "", opcardName = "", remark = "";
        public int serviceQuality, healthQuality, opcardService;
    }

    static class Stop {
        String name, id;
        double lat, lng, dist, at;
        int label;
    }

    static class Line {
        JsonObject j;
        String no, name, first, last;
        int idx, buses, type;
        double speed;
        List<Stop>[] dir;
    }

    static class Fail extends RuntimeException {
        final int status;
        final Object data;

        Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    static class Bare {
        final Object v;

        Bare(Object v) {
            this.v = v;
        }
    }

    final HttpServer http;
    final JsonObject seed;
    final SecureRandom rnd = new SecureRandom();
    final byte[] key = new byte[32];
    final Map<String, String> ids = new LinkedHashMap<>();
    final List<Line> lines, trams;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> types = new HashMap<>();
    long seq = 1000;
    String tok, ct;

    GjServer(int port) throws IOException {
        InputStream in = GjServer.class.getResourceAsStream("/gj-seed.json");
        if (in == null) in = new FileInputStream("stubs/server/gj-seed.json");
        seed = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        rnd.nextBytes(key);
        lines = lines("lines");
        trams = lines("trams");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this);
        http.start();
    }

    public static GjServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new GjServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        GjServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend listening at " + s.url());
    }

    // ---- test-facing access ----

    /** The SMS code last sent to phone for businessType type, or null. */
    public synchronized String smsCode(String phone, String type) {
        String[] c = codes.get(phone + "|" + type);
        return c == null ? null : c[0];
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    public synchronized Order order(String id) {
        for (User u : users.values()) for (Order o : u.orders) if (o.id.equals(id)) return o;
        return null;
    }

    /** Records a finished ride paid from the wallet (what a bus reader reports after scanning the code). */
    public synchronized Ride ride(String phone, String lineName, String from, String to, int price) {
        User u = users.get(phone);
        Line l = line(lineName);
        Ride r = new Ride();
        r.tradeId = "" + ++seq;
        r.lineName = lineName;
        r.startSite = from;
        r.endSite = to;
        r.startTravelTime = r.endTravelTime = r.payTime = now();
        r.price = "" + price;
        r.deptName = s(seed, "deptName");
        r.busNumber = l == null ? "" : busNo(l, 0, 0);
        if (l != null) r.totalSite = "" + Math.abs(label(l, to) - label(l, from));
        u.rides.add(0, r);
        return r;
    }

    // ---- HTTP ----

    public void handle(HttpExchange x) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        InputStream in = x.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        byte[] raw = bo.toByteArray(), out;
        String p = x.getRequestURI().getPath().replaceFirst("^/+", ""), ctype = x.getRequestHeaders().getFirst("Content-Type");
        int code = 200;
        JsonObject b = new JsonObject();
        String t = new String(raw, UTF_8).trim();
        if (!t.isEmpty() && (ctype == null || !ctype.startsWith("multipart/"))) {
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) b = e.getAsJsonObject();
                else b.add("_", e);
            } catch (JsonParseException e) {
                b.addProperty("_", t);
            }
        }
        String q = x.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            String[] a = kv.split("=", 2);
            if (a.length == 2 && !b.has(a[0])) b.addProperty(URLDecoder.decode(a[0], "UTF-8"), URLDecoder.decode(a[1], "UTF-8"));
        }
        Object r;
        synchronized (this) {
            tok = x.getRequestHeaders().getFirst("token");
            ct = "application/json; charset=utf-8";
            try {
                r = route(p, b, raw, ctype);
                if (r != null && !(r instanceof byte[]) && !(r instanceof Bare)) r = env(0, "成功", r);
            } catch (Fail f) {
                r = env(f.status, f.getMessage(), f.data);
            } catch (Exception e) {
                e.printStackTrace();
                r = env(500, "服务器错误: " + e, null);
            }
            if (r == null) {
                code = 404;
                ct = "text/plain; charset=utf-8";
                out = ("no such endpoint: " + p).getBytes(UTF_8);
            } else out = r instanceof byte[] ? (byte[]) r : G.toJson(r instanceof Bare ? ((Bare) r).v : r).getBytes(UTF_8);
            System.out.println("[gj-server] " + x.getRequestMethod() + " " + p + " -> " + (r instanceof JsonObject ? ((JsonObject) r).get("status") : code));
        }
        x.getResponseHeaders().set("Content-Type", ct);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    static JsonObject env(int status, String msg, Object data) {
        return o("status", status, "msg", msg, "data", data);
    }

    Object route(String p, JsonObject b, byte[] raw, String ctype) throws Exception {
        String[] g = p.split("/");
        User u;
        if (p.startsWith("files/")) {
            ct = types.get(g[1]);
            return files.get(g[1]);
        }
        if (p.startsWith("img/")) {
            BufferedImage im = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D gr = im.createGraphics();
            gr.setColor(new Color(p.hashCode() & 0xffffff));
            gr.fillRect(0, 0, 240, 120);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(im, "png", bo);
            ct = "image/png";
            return bo.toByteArray();
        }
        if (p.startsWith("app/")) { // the update package named by the home config
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                z.putNextEntry(new ZipEntry("version.txt"));
                z.write(s(seed.getAsJsonObject("home"), "versionNo").getBytes(UTF_8));
            }
            ct = "application/vnd.android.package-archive";
            return bo.toByteArray();
        }
        if (p.startsWith("invoice/pdf/")) {
            for (User v : users.values()) for (JsonObject i : v.invoices) if ((s(i, "id") + ".pdf").equals(g[2])) {
                String c = "BT /F1 14 Tf 20 100 Td (E-invoice " + s(i, "invoiceOrder") + "  amount " + s(i, "amount") + ") Tj ET";
                ct = "application/pdf";
                return ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                        + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 400 160]/Contents 4 0 R/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj\n"
                        + "4 0 obj<</Length " + c.length() + ">>stream\n" + c + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(ISO_8859_1);
            }
            return null;
        }
        if (p.startsWith("invoice/list/")) {
            u = me();
            List<JsonObject> r = new ArrayList<>();
            for (Order o : u.orders) if (o.paid && "0".equals(o.invoice)) r.add(billing(o));
            return page(r, Integer.parseInt(g[2]), 10);
        }
        if (p.startsWith("invoice/history/list/")) return page(me().invoices, Integer.parseInt(g[3]), Integer.parseInt(g[4]));
        switch (p) {
            // ---- account ----
            case "message/send": {
                String ph = s(b, "phoneNo", "phone"), ty = s(b, "businessType");
                if (!ph.matches("1\\d{10}")) throw fail("手机号格式不正确");
                boolean reg = users.containsKey(ph);
                if ("register".equals(ty) && reg) throw fail("该手机号已注册");
                if (!reg && Arrays.asList("login", "retrievePassword", "cancelAccount").contains(ty)) throw fail("该手机号未注册");
                String c = String.format("%06d", rnd.nextInt(1000000));
                codes.put(ph + "|" + ty, new String[]{c, "" + System.currentTimeMillis()});
                System.out.println("[gj-server] SMS code for " + ph + " (" + ty + "): " + c);
                return new JsonObject();
            }
            case "message/valid": {
                String ph = s(b, "phoneNo", "phone"), ty = s(b, "businessType");
                code(ph, ty, s(b, "messageCode", "code", "smsCode"));
                verified.add(ph + "|" + ty);
                return new JsonObject();
            }
            case "appUser/isRegister": {
                String ph = s(b, "phoneNo", "phone", "account", "tel");
                boolean reg = users.containsKey(ph.isEmpty() ? any(b, "") : ph);
                return o("isRegister", reg, "register", reg);
            }
            case "appUser/register": {
                String ph = s(b, "phoneNo", "phone"), pw = s(b, "userPassword", "password");
                if (users.containsKey(ph)) throw fail("该手机号已注册");
                if (!verified.contains(ph + "|register")) throw fail("请先完成短信验证");
                if (pw.isEmpty()) throw fail("请设置密码");
                verified.remove(ph + "|register");
                u = new User();
                u.id = ++seq;
                u.phone = ph;
                u.pwd = pw;
                u.nick = "用户" + ph.substring(ph.length() - 4);
                u.channel = s(b, "channel");
                u.device = s(b, "deviceUuid");
                users.put(ph, u);
                tiding(u, "注册成功", "欢迎使用，实名认证并开通乘车码后即可扫码乘车。");
                return new JsonObject();
            }
            case "appUser/login": {
                String ph = s(b, "phoneNo", "phone"), c = s(b, "messageCode", "code", "smsCode");
                u = users.get(ph);
                if (u == null) throw fail("该手机号未注册");
                if (!c.isEmpty()) code(ph, "login", c);
                else if (u.pwd == null || !u.pwd.equals(s(b, "userPassword", "password"))) throw fail("手机号或密码错误");
                u.channel = s(b, "channel");
                u.device = s(b, "deviceUuid");
                String t = Long.toHexString(u.id) + "." + hex(bytes(20)); // 2nd part: 40 hex chars, key [0,16) + IV [16,32)
                t += "." + hex(Arrays.copyOf(mac(t.getBytes(UTF_8)), 12));
                tokens.put(t, u);
                JsonObject r = profile(u, t);
                r.addProperty("token", t);
                r.addProperty("firstLogin", u.logins++ == 0 ? "1" : "0");
                r.addProperty("balance", balance(u));
                return r;
            }
            case "appUser/queryUserInfo":
                return profile(me(), tok);
            case "appUser/modify": {
                u = me();
                String nk = s(b, "userNickName", "userNickname", "nickName"), hd = s(b, "userHeadUrl", "headUrl");
                if (nk.isEmpty() && hd.isEmpty()) throw fail("没有要修改的内容");
                if (!nk.isEmpty()) u.nick = nk;
                if (!hd.isEmpty()) u.head = hd;
                return new JsonObject();
            }
            case "file/upload": {
                byte[] d;
                String ext = ".jpg", typ = "image/jpeg";
                if (ctype != null && ctype.startsWith("multipart/")) {
                    String all = new String(raw, ISO_8859_1), bd = "--" + ctype.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
                    int h = all.indexOf(bd), e = all.indexOf("\r\n\r\n", Math.max(h, 0)), end = e < 0 ? -1 : all.indexOf("\r\n" + bd, e + 4);
                    if (h < 0 || end < 0) throw fail("未收到文件");
                    String head = all.substring(h, e);
                    d = all.substring(e + 4, end).getBytes(ISO_8859_1);
                    Matcher m = Pattern.compile("filename=\"[^\"]*(\\.\\w+)\"").matcher(head);
                    if (m.find()) ext = m.group(1).toLowerCase();
                    m = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    if (m.find()) typ = m.group(1);
                } else d = b64(any(b, "").replaceFirst("^data:[^,]*,", ""));
                if (d.length == 0) throw fail("文件为空");
                return o("fileUrl", store(d, ext, typ));
            }
            case "appUser/retrievePassword": {
                String ph = s(b, "phoneNo", "phone"), pw = s(b, "userPassword", "password");
                u = users.get(ph);
                if (u == null) throw fail("该手机号未注册");
                if (!verified.contains(ph + "|retrievePassword")) throw fail("请先完成短信验证");
                if (pw.isEmpty()) throw fail("请设置密码");
                verified.remove(ph + "|retrievePassword");
                u.pwd = pw;
                return new JsonObject();
            }
            case "appUser/updatePassword": {
                u = me();
                String pw = s(b, "userPassword", "password");
                if (pw.isEmpty()) throw fail("请设置密码");
                u.pwd = pw;
                return new JsonObject();
            }
            case "appUser/v1/updatePassword": {
                u = me();
                String old = s(b, "oldPassword", "oldUserPassword", "oldPwd", "originalPassword"),
                        nw = s(b, "newPassword", "newUserPassword", "newPwd", "userPassword");
                if (u.pwd != null && !u.pwd.equals(old)) throw fail("原密码错误");
                if (nw.isEmpty()) throw fail("请设置新密码");
                u.pwd = nw;
                return new JsonObject();
            }
            case "appUser/modifyPhoneNo": {
                u = me();
                String ph = s(b, "phoneNo", "newPhoneNo", "phone");
                if (!ph.matches("1\\d{10}")) throw fail("手机号格式不正确");
                if (users.containsKey(ph)) throw fail("该手机号已注册");
                code(ph, s(b, "businessType"), s(b, "messageCode", "code", "smsCode"));
                users.remove(u.phone);
                u.phone = ph;
                users.put(ph, u);
                return new JsonObject();
            }
            case "appUser/cancelAccount": {
                u = me();
                if (!u.phone.equals(s(b, "phoneNo", "phone"))) throw fail("手机号与当前账号不符");
                code(u.phone, "cancelAccount", s(b, "messageCode", "code", "smsCode"));
                users.remove(u.phone);
                tokens.values().removeIf(v -> !users.containsValue(v));
                return new JsonObject();
            }
            case "appUser/realNameVerify": {
                u = me();
                JsonObject id;
                try {
                    id = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, tok, any(b, ""))).getAsJsonObject();
                } catch (Exception e) {
                    throw fail("认证信息无法解密");
                }
                String nm = s(id, "userName", "name"), card = s(id, "userIdcard", "idCard", "idNumber");
                if (nm.isEmpty() || !card.matches("\\d{17}[\\dXx]")) throw fail("身份信息不完整");
                u.idInfo = id.toString();
                u.name = nm;
                u.idcard = card;
                return new JsonObject();
            }
            case "appUser/personVerify": {
                u = me();
                byte[] d = image(b);
                u.faceUrl = store(d, ".jpg", "image/jpeg");
                u.facePay = 1;
                u.faceTime = now();
                return u.faceUrl;
            }
            case "appUser/picQualityDetected": {
                me();
                BufferedImage im = ImageIO.read(new ByteArrayInputStream(image(b)));
                return o("width", im.getWidth(), "height", im.getHeight());
            }
            case "appUser/resetFacePay": {
                u = me();
                if (u.facePay == 1) {
                    u.facePay = 0;
                    u.faceOff = System.currentTimeMillis();
                } else if (u.faceUrl == null) throw fail("请先录入人脸");
                else if (System.currentTimeMillis() - u.faceOff < 3600000) throw fail("人脸支付关闭后一小时内不可再次开启");
                else u.facePay = 1;
                return o("facePay", u.facePay);
            }
            // ---- lines, stations, real time ----
            case "travel/queryBusLineList": {
                JsonArray r = new JsonArray();
                for (Line l : lines) r.add(l.name);
                return r;
            }
            case "travel/queryRealTimeBusLineList": {
                if (b.has("userPhone") || b.has("description")) return lostAdd(me(), b); // AllLineService posts an ApplyReq here
                JsonArray r = new JsonArray();
                for (Line l : lines) {
                    List<Stop> st = l.dir[0];
                    r.add(o("lineNo", l.no, "lineName", l.name, "isUpDown", "0", "stationId", st.get(0).id, "labelNo", "1", "distance", "" + (int) st.get(st.size() - 1).at));
                }
                return r;
            }
            case "travel/queryRealTimeBusStationList": {
                Map<String, JsonObject> m = new LinkedHashMap<>();
                for (Line l : lines) for (Stop t : l.dir[0]) {
                    if (!m.containsKey(t.name)) m.put(t.name, o("stationId", t.id, "stationName", t.name, "lat", t.lat, "lng", t.lng, "lineNos", new JsonArray()));
                    m.get(t.name).getAsJsonArray("lineNos").add(l.no);
                }
                return m.values();
            }
            case "travel/queryRealTimeBusStationLine": {
                List<JsonObject> r = new ArrayList<>();
                Object notes = new JsonArray();
                String no = s(b, "lineNo");
                if (!no.isEmpty()) {
                    Line l = line(no);
                    if (l != null) {
                        JsonArray ns = new JsonArray();
                        if (l.j.has("notices")) for (JsonElement e : l.j.getAsJsonArray("notices")) {
                            JsonArray a = e.getAsJsonArray();
                            ns.add(o("title", a.get(0), "msg", a.get(1), "createTime", a.get(2)));
                        }
                        notes = ns;
                        for (int d = 0; d < 2; d++) {
                            List<Stop> st = l.dir[d];
                            int[] busy = busy(l, d);
                            for (Stop t : st) {
                                JsonObject e = lineRow(l, d);
                                for (Map.Entry<String, JsonElement> kv : o("stationName", t.name, "stationId", t.id, "labelNo", "" + t.label, "lat", t.lat, "lng", t.lng,
                                        "distance", (float) t.dist, "busType", "" + l.type, "state", 1 + Math.min(2, busy[t.label - 1]), "srcResource", 1).entrySet())
                                    e.add(kv.getKey(), kv.getValue());
                                r.add(e);
                            }
                        }
                    }
                } else {
                    String k = any(b, "lineNo").toLowerCase();
                    if (!k.isEmpty()) {
                        for (Line l : lines) if (l.no.toLowerCase().contains(k) || l.name.toLowerCase().contains(k)) for (int d = 0; d < 2; d++) r.add(lineRow(l, d));
                        Set<String> seen = new HashSet<>();
                        for (Line l : lines) for (Stop t : l.dir[0]) if (t.name.contains(k) && seen.add(t.name))
                            r.add(o("searchType", "station", "lineNo", "", "lineName", "", "stationName", t.name, "stationId", t.id, "lat", t.lat, "lng", t.lng, "isUpDown", 0));
                    }
                    int total = r.size();
                    r = page(r, n(b, 1, "page"), n(b, 30, "size"));
                    return o("total", total, "data", r, "lineNotice", notes);
                }
                return o("total", r.size(), "data", r, "lineNotice", notes);
            }
            case "travel/queryRealTimeBusLineByStationName": {
                String nm = s(b, "stationName");
                List<JsonObject> r = new ArrayList<>();
                for (Line l : lines) for (int d = 0; d < 2; d++) if (label(l.dir[d], nm) > 0) r.add(lineRow(l, d));
                return o("total", r.size(), "lineList", page(r, n(b, 1, "page"), n(b, 200, "size")));
            }
            case "travel/queryLines": {
                List<JsonObject> r = new ArrayList<>();
                for (Line l : lines)
                    r.add(o("lineName", l.name, "startSite", l.dir[0].get(0).name, "endSite", l.dir[0].get(l.dir[0].size() - 1).name,
                            "lineUrl", url() + "img/line" + l.no + ".png", "startTime", l.first, "endTime", l.last));
                return o("total", r.size(), "data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            }
            case "travel/querySites": {
                JsonObject price = new JsonObject();
                for (Line l : trams) {
                    JsonArray f = l.j.getAsJsonArray("fare"); // base, step, stops per step
                    for (Stop x : l.dir[0]) for (Stop y : l.dir[0]) if (x != y)
                        price.addProperty(x.name + "-" + y.name, "" + (f.get(0).getAsInt() + f.get(1).getAsInt() * ((Math.abs(x.label - y.label) - 1) / f.get(2).getAsInt())));
                }
                return o("lineInfo", sections(), "priceFile", price);
            }
            case "travel/queryGpsInfo":
                return sections();
            case "realTimeTram/getTramStatus": {
                JsonArray r = new JsonArray();
                for (Line l : trams) for (int d = 0; d < 2; d++) for (int k = 0; k < l.buses; k++) {
                    double[] v = veh(l, d, k);
                    List<Stop> st = l.dir[d];
                    Stop a = st.get((int) v[0]), nx = st.get(Math.min((int) v[0] + 1, st.size() - 1));
                    String sx = d == 0 ? "（上）" : "（下）";
                    r.add(o("tramCode", "T" + l.no + "0" + (d * l.buses + k + 1), "pathCode", s(l.j, "pathCode"), "lineCode", l.no, "isUpDown", "" + d,
                            "latitude", v[1], "longitude", v[2], "speed", v[3] > 0 ? 0 : (int) (l.speed * 3.6), "atStation", v[3] > 0,
                            "fromTerminus", a.id, "toTerminus", nx.id, "fromTerminusName", a.name + sx, "toTerminusName", nx.name + sx));
                }
                return G.toJson(r);
            }
            case "realTimeTram/getLineData": {
                JsonArray r = new JsonArray();
                for (Line l : trams) for (int d = 0; d < 2; d++) {
                    JsonArray st = new JsonArray();
                    for (Stop t : l.dir[d]) st.add(o("stationId", t.id, "stationName", t.name, "labelNo", t.label, "distance", (int) t.dist));
                    r.add(o("lineCode", l.no, "lineName", l.name, "pathCode", s(l.j, "pathCode"), "isUpDown", "" + d, "stations", st));
                }
                return r;
            }
            case "realTimeTram/ getStartTimetable": {
                JsonArray r = new JsonArray();
                for (Line l : trams) for (int d = 0; d < 2; d++) {
                    List<Stop> st = l.dir[d];
                    int head = (int) Math.ceil(st.get(st.size() - 1).at / l.speed / l.buses / 60), m0 = minutes(l.first), m1 = minutes(l.last);
                    for (int m = m0; m <= m1; m += head)
                        r.add(o("lineCode", l.no, "lineName", l.name, "isUpDown", "" + d, "startStation", st.get(0).name, "departTime", String.format("%02d:%02d", m / 60, m % 60)));
                }
                return r;
            }
            case "BusService/services/BusService/getBusInfoByLineNo": {
                JsonArray r = new JsonArray();
                Line l = line(s(b, "lineNo"));
                if (l != null) for (int d = 0; d < 2; d++) for (int k = 0; k < l.buses; k++) {
                    double[] v = veh(l, d, k);
                    int lb = l.dir[d].get((int) v[0]).label;
                    r.add(o("busNo", busNo(l, d, k), "lineNo", l.no, "lat", v[1], "lng", v[2], "busType", l.type, "velocity", v[3] > 0 ? 0 : l.speed * 3.6,
                            "siteTime", now(), "runState", 1, "isStation", v[3] > 0 ? lb : -lb, "isUpDown", d, "orientation", v[4]));
                }
                return new Bare(r);
            }
            case "WifiBusInterface/transfer/line!getLine.action": {
                Line l = wifiLine(b);
                int d = n(b, 0, "isUpDown") == 1 ? 1 : 0;
                JsonArray st = new JsonArray(), pts = new JsonArray();
                for (Stop t : l.dir[d]) {
                    st.add(o("stationId", t.id, "stationName", t.name, "labelNo", "" + t.label, "lat", t.lat, "lng", t.lng));
                    pts.add(o("lat", t.lat, "lng", t.lng));
                }
                double[] v = veh(l, d, 0);
                return new Bare(o("isUpDown", "" + d, "lineInfo", l.name + " " + l.dir[d].get(0).name + "-" + l.dir[d].get(l.dir[d].size() - 1).name,
                        "stations", st, "points", pts, "states", states(l, d), "busInfo", o("busNo", busNo(l, d, 0), "lat", v[1], "lng", v[2], "busType", l.type)));
            }
            case "WifiBusInterface/transfer/bus!queryRoadState.action": {
                Line l = wifiLine(b);
                return new Bare(states(l, n(b, 0, "isUpDown") == 1 ? 1 : 0));
            }
            case "WifiBusInterface/transfer/bus!getBusWaiting.action": {
                Line l = wifiLine(b);
                int d = n(b, 0, "isUpDown") == 1 ? 1 : 0, sn = n(b, 1, "stationNum");
                List<Stop> st = l.dir[d];
                JsonArray r = new JsonArray();
                for (int k = 0; k < l.buses; k++) {
                    double[] v = veh(l, d, k);
                    Stop a = st.get((int) v[0]);
                    if (a.label <= sn && sn <= st.size() && r.size() < n(b, 50, "len"))
                        r.add(o("busNo", busNo(l, d, k), "isStation", "" + (v[3] > 0 ? a.label : -a.label), "lat", "" + v[1], "lng", "" + v[2],
                                "away", "" + (sn - a.label), "factor", "" + (int) (st.get(sn - 1).at - a.at), "lastStation", a.name, "busType", "" + l.type));
                }
                return new Bare(o("lineName", l.name, "isUpDown", "" + d, "stationNum", "" + sn, "buses", r));
            }
            // ---- ride code, rides ----
            case "travel/openQrCode": {
                u = me();
                if (u.idInfo == null) throw fail("请先完成实名认证");
                int fee = seed.get("cardOpenFee").getAsInt();
                boolean paid = fee <= 0;
                for (Order o : u.orders) paid |= o.paid && "4".equals(o.type);
                if (!paid) throw new Fail(304, "请先支付开卡费", o("cardOpenFee", fee));
                u.openQr = true;
                return new JsonObject();
            }
            case "travel/queryQrCode": {
                u = me();
                if (!u.openQr) throw fail("请先开通乘车码");
                byte[] pk = unhex(s(b, "publicKey", "pubKey").isEmpty() ? any(b, "") : s(b, "publicKey", "pubKey"));
                if (pk.length == 0) throw fail("公钥格式不正确");
                long exp = System.currentTimeMillis() / 1000 + seed.get("qrSeconds").getAsLong();
                return o("qrcodeStr", cert(u.id, exp, pk), "expireTime", "" + exp, "availableNum", seed.get("qrCount"));
            }
            case "bn/v1/getQrCode": {
                u = tokens.get(tok);
                return new Bare(o("status", "0000", "data", o("qrcodeStr", cert(u == null ? 0 : u.id, System.currentTimeMillis() / 1000 + 60, new byte[0]))));
            }
            case "travel/query": {
                u = me();
                String ym = ym(b);
                List<Ride> r = new ArrayList<>();
                for (Ride x : u.rides) if (x.startTravelTime.startsWith(ym)) r.add(x);
                return o("data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            }
            case "travel/updateTravelRecord": {
                u = me();
                for (Ride x : u.rides) if (x.tradeId.equals(s(b, "tradeId"))) {
                    if ("0".equals(x.travelStatus)) throw fail("行程尚未结束");
                    x.serviceQuality = n(b, x.serviceQuality, "serviceQuality");
                    x.healthQuality = n(b, x.healthQuality, "healthQuality");
                    x.opcardService = n(b, x.opcardService, "opcardService");
                    if (b.has("remark")) x.remark = s(b, "remark");
                    return new JsonObject();
                }
                throw fail("行程记录不存在");
            }
            // ---- wallet ----
            case "wallet/queryWallet": {
                u = me();
                int qr = 0, face = 0;
                for (Ride x : u.rides) if ("刷脸".equals(x.tradeSource)) face += Integer.parseInt(x.price);
                else qr += Integer.parseInt(x.price);
                return o("balance", "" + balance(u), "totalQrCodeConsume", "" + qr, "totalFacePayConsume", "" + face, "refundableAmount", "" + balance(u));
            }
            case "wallet/queryWalletRecord": {
                u = me();
                String ym = ym(b);
                List<JsonObject> r = new ArrayList<>();
                if ("2".equals(s(b, "tradeType", "type", "recordType"))) {
                    for (JsonObject x : u.refunds) if (s(x, "tradeTime").startsWith(ym)) r.add(x);
                } else for (Order o : u.orders)
                    if (o.time.startsWith(ym))
                        r.add(o("tradeTime", o.time, "tradeAmount", "" + o.fee, "tradeSource", o.payMode, "tradeStatus", o.paid ? "1" : "2", "tradeType", o.type, "electronicInvoice", o.invoice));
                return o("data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            }
            case "wallet/recharge": {
                u = me();
                Order o = new Order();
                o.fee = n(b, 0, "totalFee");
                o.payMode = s(b, "payMode");
                o.type = s(b, "rechargeType").isEmpty() ? "0" : s(b, "rechargeType");
                if (o.fee <= 0) throw fail("充值金额不正确");
                if (!"1".equals(o.payMode) && !"2".equals(o.payMode)) throw fail("不支持的支付方式");
                if ("4".equals(o.type) && o.fee != seed.get("cardOpenFee").getAsInt()) throw fail("开卡费金额不正确");
                o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ++seq;
                o.time = now();
                u.orders.add(0, o);
                String ts = "" + System.currentTimeMillis() / 1000, amt = yuan(o.fee);
                if ("1".equals(o.payMode)) {
                    String q = "app_id=gj&method=alipay.trade.app.pay&out_trade_no=" + o.id + "&total_amount=" + amt + "&subject=" + ("4".equals(o.type) ? "card" : "recharge") + "&timestamp=" + ts;
                    return q + "&sign=" + hex(mac(q.getBytes(UTF_8)));
                }
                JsonObject w = o("out_trade_no", o.id, "partnerid", "gj", "prepayid", "wx" + o.id, "package", "Sign=WXPay", "noncestr", hex(bytes(8)), "timestamp", ts);
                w.addProperty("sign", hex(mac(w.toString().getBytes(UTF_8))));
                return w.toString();
            }
            case "wallet/queryRechargeResult": {
                u = me();
                for (Map.Entry<String, JsonElement> e : b.entrySet())
                    for (Order o : u.orders)
                        if (e.getValue().isJsonPrimitive() && o.id.equals(e.getValue().getAsString()))
                            return o("tradeSourceOrder", o.id, "tradeAmount", "" + o.fee, "tradeStatus", o.paid ? "1" : "2", "tradeTime", o.time, "tradeType", o.type);
                throw fail("订单不存在");
            }
            case "wallet/refund": {
                u = me();
                int bal = balance(u);
                if (bal <= 0) throw fail("没有可退款的余额");
                String src = "1";
                for (Order o : u.orders) if (o.paid && "0".equals(o.type)) {
                    src = o.payMode;
                    if ("0".equals(o.invoice)) o.invoice = "2";
                }
                u.refunds.add(0, o("tradeTime", now(), "tradeAmount", "" + bal, "tradeSource", src, "tradeStatus", "1", "tradeType", "2", "electronicInvoice", "2"));
                tiding(u, "退款成功", "余额 " + yuan(bal) + " 元已原路退回。");
                return new JsonObject();
            }
            // ---- invoices ----
            case "invoice/fuzzy": {
                String nm = s(b, "name");
                List<JsonElement> r = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("companies")) if (!nm.isEmpty() && s(e.getAsJsonObject(), "name").contains(nm)) r.add(e);
                return r;
            }
            case "invoice/open": {
                u = me();
                if (s(b, "buyerName").isEmpty() || !s(b, "email").contains("@")) throw fail("请填写发票抬头和邮箱");
                List<Order> os = new ArrayList<>();
                JsonArray rows = new JsonArray();
                int sum = 0;
                if (b.has("list")) for (JsonElement e : b.getAsJsonArray("list")) {
                    String id = s(e.getAsJsonObject(), "id", "detailId");
                    Order f = null;
                    for (Order o : u.orders) if (o.id.equals(id) && o.paid && "0".equals(o.invoice)) f = o;
                    if (f == null) throw fail("订单 " + id + " 不可开票");
                    os.add(f);
                    rows.add(billing(f));
                    sum += f.fee;
                }
                if (os.isEmpty()) throw fail("请选择要开票的订单");
                for (Order o : os) o.invoice = "1";
                String id = "" + ++seq;
                u.invoices.add(0, o("id", id, "createTime", now(), "status", "ISSUED", "amount", yuan(sum), "email", s(b, "email"), "buyerName", s(b, "buyerName"),
                        "buyerTaxCode", s(b, "buyerTaxCode"), "invoiceOrder", "FP" + id, "pdfUrl", url() + "invoice/pdf/" + id + ".pdf",
                        "pdfPreView", url() + "invoice/pdf/" + id + ".pdf", "userId", u.id, "total", rows.size(), "rows", rows));
                tiding(u, "电子发票已开具", "发票 FP" + id + " 已发送至 " + s(b, "email"));
                return new JsonObject();
            }
            case "invoice/send": {
                u = me();
                for (JsonObject i : u.invoices) if (s(i, "id").equals(s(b, "id"))) {
                    if (!s(b, "email").contains("@")) throw fail("邮箱格式不正确");
                    i.addProperty("email", s(b, "email"));
                    tiding(u, "电子发票已重发", "发票 " + s(i, "invoiceOrder") + " 已发送至 " + s(b, "email"));
                    return new JsonObject();
                }
                throw fail("发票不存在");
            }
            // ---- custom bus ----
            case "travel/queryBusType":
                return abs(seed.get("busTypes"));
            case "travel/addCustomBus": {
                u = me();
                if (s(b, "customTitle").isEmpty() || s(b, "startSite").isEmpty() || s(b, "endSite").isEmpty() || s(b, "startTime").isEmpty())
                    throw fail("请填写完整的包车信息");
                JsonObject r = b.deepCopy();
                for (JsonElement e : seed.getAsJsonArray("busTypes"))
                    if (s(e.getAsJsonObject(), "typeId").equals(s(b, "typeId"))) r.addProperty("busType", s(e.getAsJsonObject(), "typeName"));
                r.addProperty("id", "" + ++seq);
                r.addProperty("createTime", now());
                r.addProperty("recordStatus", 0);
                u.custom.add(0, r);
                return new JsonObject();
            }
            case "travel/queryCustomBusList": {
                u = me();
                String ym = s(b, "yearMonth").replaceAll("\\s", "");
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject x : u.custom) if (s(x, "createTime").startsWith(ym)) r.add(x);
                return o("data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            }
            case "custom/query":
                return find(me().custom, "id", s(b, "id"));
            // ---- messages, notices, feedback, lost and found ----
            case "appTidings/appQueryTidings": {
                List<JsonObject> r = new ArrayList<>();
                u = tokens.get(tok);
                if (u != null) r.addAll(u.tidings);
                for (JsonElement e : seed.getAsJsonArray("tidings")) {
                    JsonArray a = e.getAsJsonArray();
                    r.add(o("tidingId", a.get(0), "tidingTitle", a.get(1), "tidingContent", a.get(2), "tidingSendDatetime", a.get(3)));
                }
                return r;
            }
            case "notice/query": {
                JsonElement e = seed.getAsJsonObject("notices").get(s(b, "type", "noticeType").isEmpty() ? any(b, "") : s(b, "type", "noticeType"));
                if (e == null) throw fail("暂无公告");
                return o("noticeTitle", e.getAsJsonArray().get(0), "noticeContent", e.getAsJsonArray().get(1));
            }
            case "feedback/add": {
                u = me();
                String ds = s(b, "description"), pics = s(b, "picUrlList", "picUrls", "picUrl");
                if (ds.isEmpty()) throw fail("请填写反馈内容");
                String nm = s(b, "nickName", "name", "userName"), ph = s(b, "userPhone", "phone", "phoneNo");
                u.feedback.add(0, o("feedbackId", "" + ++seq, "nickName", nm.isEmpty() ? u.nick : nm, "largeType", n(b, 0, "largeType"), "smallType", n(b, 0, "smallType"),
                        "description", ds, "picUrl", pics.split(",")[0], "picUrlList", pics, "userPhone", ph.isEmpty() ? u.phone : ph,
                        "feedbackStatus", "0", "backContent", "", "createTime", now(), "updateTime", now()));
                return new JsonObject();
            }
            case "feedback/queryFeedbackInfo": {
                u = me();
                return u.feedback.isEmpty() ? new JsonObject() : u.feedback.get(0);
            }
            case "feedback/queryFeedback":
                return page(me().feedback, n(b, 1, "page"), n(b, 10, "size"));
            case "lostAndFound/add":
                return lostAdd(me(), b);
            case "lostAndFound/appList":
                return o("data", page(me().lost, n(b, 1, "page"), n(b, 500, "size")));
            case "lostAndFound/query":
                return find(me().lost, "itemId", s(b, "itemId").isEmpty() ? any(b, "") : s(b, "itemId"));
            // ---- misc ----
            case "index/v1/query": {
                JsonObject h = abs(seed.get("home")).getAsJsonObject(), r = new JsonObject();
                JsonArray w = seed.getAsJsonObject("weather").getAsJsonArray(s(h, "city")), bn = new JsonArray();
                for (JsonElement e : h.getAsJsonArray("banner")) bn.add(o("bannerUrl", e));
                for (String k : new String[]{"versionNo", "versionDesc", "isForceUpdate", "downloadUrl", "customerServicePhone", "informations"}) r.add(k, h.get(k));
                r.add("banner", bn);
                r.addProperty("weather", w == null ? "" : w.get(1).getAsString() + " " + w.get(0).getAsString() + "℃");
                return r;
            }
            case "travel/queryBranchs": {
                List<JsonElement> r = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("branches")) r.add(e);
                return o("total", r.size(), "data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            }
            case "apis/weather": {
                JsonArray w = seed.getAsJsonObject("weather").getAsJsonArray(s(b, "id"));
                return new Bare(w == null ? o("status", "1") : o("status", "0", "temp", w.get(0), "weather", w.get(1)));
            }
        }
        return null;
    }

    // ---- state helpers ----

    User me() {
        User u = tok == null ? null : tokens.get(tok);
        if (u == null) throw new Fail(101, "登录已失效，请重新登录", null);
        return u;
    }

    static Fail fail(String msg) {
        return new Fail(1, msg, null);
    }

    void code(String ph, String ty, String c) {
        for (Iterator<Map.Entry<String, String[]>> it = codes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String[]> e = it.next();
            if ((e.getKey().equals(ph + "|" + ty) || ty.isEmpty() && e.getKey().startsWith(ph + "|")) && e.getValue()[0].equals(c)
                    && System.currentTimeMillis() - Long.parseLong(e.getValue()[1]) < 300000) {
                it.remove();
                return;
            }
        }
        throw fail("验证码错误或已过期");
    }

    JsonObject profile(User u, String t) throws Exception {
        return o("userPhoneNo", u.phone, "userNickname", u.nick, "userHeadUrl", u.head, "isRealName", u.idInfo == null ? "0" : "1",
                "idInfo", u.idInfo == null ? null : aes(Cipher.ENCRYPT_MODE, t, u.idInfo), "userName", u.name, "userIdcard", u.idcard,
                "facePay", u.facePay, "faceUpdateTime", u.faceTime, "isOpenQrCode", u.openQr ? "1" : "0", "userStatus", u.status, "password", u.pwd == null ? 0 : 1);
    }

    /** Paid top-ups minus rides minus refunds, in fen. */
    static int balance(User u) {
        int b = 0;
        for (Order o : u.orders) if (o.paid && "0".equals(o.type)) b += o.fee;
        for (Ride r : u.rides) b -= Integer.parseInt(r.price);
        for (JsonObject r : u.refunds) b -= Integer.parseInt(s(r, "tradeAmount"));
        return b;
    }

    void tiding(User u, String title, String content) {
        u.tidings.add(0, o("tidingId", "" + ++seq, "tidingTitle", title, "tidingContent", content, "tidingSendDatetime", now()));
    }

    JsonObject lostAdd(User u, JsonObject b) {
        String ds = s(b, "description", "info", "itemDescription");
        if (ds.isEmpty()) throw fail("请填写物品描述");
        String id = "" + ++seq, nm = s(b, "userName"), ph = s(b, "userPhone", "phoneNo");
        u.lost.add(0, o("itemId", id, "idCard", s(b, "idCard", "carId", "userIdcard"), "userName", nm.isEmpty() ? u.name : nm, "userPhone", ph.isEmpty() ? u.phone : ph,
                "address", s(b, "address", "station", "lineName", "line"), "lostDate", s(b, "lostDate", "date", "lostTime"), "description", ds, "itemDescription", ds,
                "itemType", s(b, "itemType"), "itemPicUrl", s(b, "itemPicUrl"), "itemStatus", "0", "createTime", now()));
        return o("itemId", id);
    }

    static JsonObject find(List<JsonObject> l, String k, String v) {
        for (JsonObject x : l) if (s(x, k).equals(v)) return x;
        throw fail("记录不存在");
    }

    static JsonObject billing(Order o) {
        return o("detailId", o.id, "id", o.id, "tradeTime", o.time, "tradeAmount", yuan(o.fee), "tradeSource", o.payMode, "tradeSourceTip", "1".equals(o.payMode) ? "支付宝" : "微信");
    }

    String store(byte[] d, String ext, String typ) {
        String name = ++seq + ext;
        files.put(name, d);
        types.put(name, typ);
        return url() + "files/" + name;
    }

    static byte[] image(JsonObject b) throws IOException {
        String v = s(b, "imageBase64", "image", "img", "base64", "faceImage");
        byte[] d = b64(v.isEmpty() ? any(b, "") : v);
        if (d.length == 0 || ImageIO.read(new ByteArrayInputStream(d)) == null) throw fail("未收到有效的人脸照片");
        return d;
    }

    String cert(long id, long exp, byte[] pk) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        o.writeLong(id);
        o.writeInt((int) exp);
        o.write(pk);
        return hex(bo.toByteArray()) + hex(mac(bo.toByteArray()));
    }

    // ---- lines ----

    @SuppressWarnings("unchecked")
    List<Line> lines(String k) {
        List<Line> r = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(k)) {
            Line l = new Line();
            l.j = e.getAsJsonObject();
            l.idx = r.size() + (k.equals("trams") ? 50 : 1);
            l.no = s(l.j, "lineNo", "lineCode");
            l.name = s(l.j, "lineName");
            l.first = s(l.j, "firstTime");
            l.last = s(l.j, "lastTime");
            l.buses = n(l.j, 2, "buses");
            l.type = n(l.j, 1, "busType");
            l.speed = l.j.get("speed").getAsDouble();
            JsonArray up = l.j.getAsJsonArray("up"), down = new JsonArray();
            for (int i = up.size() - 1; i >= 0; i--) down.add(up.get(i));
            l.dir = new List[]{stops(up), stops(l.j.has("down") ? l.j.getAsJsonArray("down") : down)};
            r.add(l);
        }
        return r;
    }

    List<Stop> stops(JsonArray a) {
        List<Stop> r = new ArrayList<>();
        for (JsonElement e : a) {
            JsonArray v = e.getAsJsonArray();
            Stop s = new Stop();
            s.name = v.get(0).getAsString();
            s.lat = v.get(1).getAsDouble();
            s.lng = v.get(2).getAsDouble();
            s.label = r.size() + 1;
            if (!ids.containsKey(s.name)) ids.put(s.name, "S" + (ids.size() + 1));
            s.id = ids.get(s.name);
            if (!r.isEmpty()) {
                Stop p = r.get(r.size() - 1);
                double la = Math.toRadians(s.lat - p.lat), lo = Math.toRadians(s.lng - p.lng),
                        h = Math.pow(Math.sin(la / 2), 2) + Math.cos(Math.toRadians(p.lat)) * Math.cos(Math.toRadians(s.lat)) * Math.pow(Math.sin(lo / 2), 2);
                s.dist = 2 * 6371000 * Math.asin(Math.sqrt(h));
                s.at = p.at + s.dist;
            }
            r.add(s);
        }
        return r;
    }

    Line line(String k) {
        for (Line l : lines) if (l.no.equals(k) || l.name.equals(k) || l.name.equals(k + "路")) return l;
        return null;
    }

    Line wifiLine(JsonObject b) {
        Line l = line(s(b, "lineName", "lineNo"));
        if (l == null) throw fail("线路不存在");
        return l;
    }

    static int label(List<Stop> st, String name) {
        for (Stop t : st) if (t.name.equals(name)) return t.label;
        return 0;
    }

    static int label(Line l, String name) {
        return label(l.dir[0], name);
    }

    JsonObject lineRow(Line l, int d) {
        List<Stop> st = l.dir[d];
        return o("searchType", "line", "lineNo", l.no, "lineName", l.name, "isUpDown", d, "stationFirst", st.get(0).name, "stationLast", st.get(st.size() - 1).name,
                "stationSum", st.size(), "firstTime", l.first, "lastTime", l.last);
    }

    /** Vehicle k of direction d now: {index of the stop last reached, lat, lng, 1 if at that stop, bearing}. Vehicles loop the route evenly spaced. */
    double[] veh(Line l, int d, int k) {
        List<Stop> st = l.dir[d];
        double len = st.get(st.size() - 1).at, s = (System.currentTimeMillis() / 1000.0 * l.speed + (k + d / 2.0) * len / l.buses) % len;
        int i = 0;
        while (i < st.size() - 2 && st.get(i + 1).at <= s) i++;
        Stop a = st.get(i), b = st.get(i + 1);
        double f = (s - a.at) / b.dist, lat = a.lat + (b.lat - a.lat) * f, lng = a.lng + (b.lng - a.lng) * f;
        boolean at = s - a.at < 30;
        if (b.at - s < 30) {
            i++;
            at = true;
        }
        return new double[]{i, lat, lng, at ? 1 : 0, (Math.toDegrees(Math.atan2(b.lng - a.lng, b.lat - a.lat)) + 360) % 360};
    }

    /** Vehicles running between stop i and the next, per stop index. */
    int[] busy(Line l, int d) {
        int[] c = new int[l.dir[d].size()];
        for (int k = 0; k < l.buses; k++) {
            double[] v = veh(l, d, k);
            if (v[3] == 0) c[(int) v[0]]++;
        }
        return c;
    }

    JsonArray states(Line l, int d) {
        int[] c = busy(l, d);
        JsonArray r = new JsonArray();
        for (int i = 0; i < c.length - 1; i++) r.add(o("state", "" + (1 + Math.min(2, c[i])), "labelNo", "" + (i + 1)));
        return r;
    }

    String busNo(Line l, int d, int k) {
        return "闽A" + (10000 + l.idx * 100 + d * 10 + k);
    }

    JsonArray sections() {
        JsonArray r = new JsonArray();
        for (Line l : trams) {
            JsonArray st = new JsonArray();
            List<Stop> s = l.dir[0];
            for (int i = 0; i < s.size(); i++)
                st.add(o("STAION_NAME", s.get(i).name, "STATION_SEQ", s.get(i).label, "STATION_LATITUDE", s.get(i).lat, "STATION_LONGITUDE", s.get(i).lng,
                        "UP_DISTANCE", (float) (i + 1 < s.size() ? s.get(i + 1).dist : 0), "DOWN_DISTANCE", (float) s.get(i).dist));
            r.add(o("lineName", l.name, "subsectionInfo", Collections.singletonList(o("subsectionSeq", "1", "stationList", st))));
        }
        return r;
    }

    // ---- small utilities ----

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return r;
    }

    /** First present value among keys k, as a string ("" if none). */
    static String s(JsonObject b, String... k) {
        for (String x : k) if (b.has(x) && b.get(x).isJsonPrimitive()) return b.get(x).getAsString().trim();
        return "";
    }

    static int n(JsonObject b, int def, String... k) {
        try {
            return Integer.parseInt(s(b, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** First non-empty string value of b whose key is not skip (for beans whose key name is not known). */
    static String any(JsonObject b, String skip) {
        for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (!e.getKey().equals(skip) && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString() && !e.getValue().getAsString().trim().isEmpty())
                return e.getValue().getAsString().trim();
        return "";
    }

    static <T> List<T> page(List<T> l, int p, int size) {
        int a = Math.max(0, (p - 1) * size);
        return a >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(a, Math.min(l.size(), a + size)));
    }

    static String ym(JsonObject b) {
        return String.format("%04d-%02d", n(b, 0, "year"), n(b, 0, "month"));
    }

    static int minutes(String hm) {
        String[] a = hm.split(":");
        return Integer.parseInt(a[0]) * 60 + Integer.parseInt(a[1]);
    }

    JsonElement abs(JsonElement e) {
        return JsonParser.parseString(G.toJson(e).replace("\"img/", "\"" + url() + "img/").replace("\"app/", "\"" + url() + "app/"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    byte[] bytes(int n) {
        byte[] r = new byte[n];
        rnd.nextBytes(r);
        return r;
    }

    byte[] mac(byte[] d) throws Exception {
        Mac m = Mac.getInstance("HmacSHA256");
        m.init(new SecretKeySpec(key, "HmacSHA256"));
        return m.doFinal(d);
    }

    /** AES/CBC/PKCS5 with key = token part 2 [0,16), IV = [16,32), as CertBusiness and InfoSP use it; text in Base64. */
    static String aes(int mode, String tok, String text) throws Exception {
        String k = tok.replace(".", "-").split("-")[1];
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k.substring(0, 16).getBytes(UTF_8), "AES"), new IvParameterSpec(k.substring(16, 32).getBytes(UTF_8)));
        return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(UTF_8))) : new String(c.doFinal(b64(text)), UTF_8);
    }

    static byte[] b64(String s) {
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    static String hex(byte[] b) {
        StringBuilder r = new StringBuilder();
        for (byte x : b) r.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
        return r.toString();
    }

    static byte[] unhex(String s) {
        if (!s.matches("([0-9a-fA-F]{2})*")) return new byte[0];
        byte[] r = new byte[s.length() / 2];
        for (int i = 0; i < r.length; i++) r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return r;
    }
}
