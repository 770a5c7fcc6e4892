// Stand-in for the app's own backend, which cannot be had: a small in-memory server (JDK httpserver + Gson)
// answering every endpoint the app calls, seeded from /gj-seed.json. Replies {"status","msg","data"}.
package gj.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import bus.cydavo.systech.com.gj.Model.Utils.CoordinatesUtil;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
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

public class GjServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final JsonObject OK = new JsonObject();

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

    /** A recharge order (type "0" top-up, "4" card fee). Nothing in the server pays it: only test code sets paid. */
    public static class Order {
        public String id, type, payMode, time, invoice = "0";
        public int fee;
        public boolean paid;
    }

    public static class Ride {
        public String tradeId, lineName, startSite, endSite, startTravelTime, endTravelTime, payTime, price, busNumber, deptName,
                tradeSource = "0", travelStatus = "1", ticketFlag = "0", groupName = "", opcardName = "", remark = "";
        public int serviceQuality, healthQuality, opcardService;
    }

    static class Stop {
        String name, id;
        double lat, lng, dist, at; // WGS-84, as the vehicles move
        double[] gcj; // the same point in GCJ-02, the frame of the station coordinates sent
        int label;
    }

    static class Line {
        JsonObject j;
        String no, name;
        int idx, buses;
        double speed;
        List<List<Stop>> dir = new ArrayList<>();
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

    final HttpServer http;
    final JsonObject seed;
    final SecureRandom rnd = new SecureRandom();
    final byte[] key = new byte[32];
    final Map<String, String> ids = new HashMap<>();
    final List<Line> lines, trams;
    /**
     * Accounts, tokens, codes and uploaded files live only in these maps and are gone when the
     * process stops, and each start rebuilds the lines from the seed; the real backend keeps its
     * data.
     */
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    final Set<String> ended = new HashSet<>(); // tokens ended by a later login of their user
    final Map<String, String[]> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> types = new HashMap<>();
    long seq = 1000;
    String tok, ct;

    GjServer(int port) throws IOException {
        InputStream in = GjServer.class.getResourceAsStream("/gj-seed.json");
        seed = JsonParser.parseReader(new InputStreamReader(in != null ? in : new FileInputStream("stubs/server/gj-seed.json"), UTF_8)).getAsJsonObject();
        rnd.nextBytes(key);
        lines = lines("lines");
        trams = lines("trams");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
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
        System.out.println("Stand-in backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    // ---- test-facing access ----

    /** The SMS code last sent to phone for businessType type (also logged); null once used. */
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

    /** Records a finished ride paid from the wallet, as a bus reader reports a scanned code. */
    public synchronized Ride ride(String phone, String lineName, String from, String to, int price) {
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
        users.get(phone).rides.add(0, r);
        return r;
    }

    // ---- HTTP ----

    void handle(HttpExchange x) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192], out;
        for (int n; (n = x.getRequestBody().read(buf)) > 0; ) bo.write(buf, 0, n);
        String p = x.getRequestURI().getPath().replaceFirst("^/+", ""), type = x.getRequestHeaders().getFirst("Content-Type"),
                t = new String(bo.toByteArray(), UTF_8).trim(), q = x.getRequestURI().getRawQuery();
        JsonObject b = new JsonObject();
        if (!t.isEmpty() && (type == null || !type.startsWith("multipart/"))) {
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) b = e.getAsJsonObject();
                else b.add("_", e);
            } catch (JsonParseException e) {
                b.addProperty("_", t);
            }
        }
        if (q != null) for (String kv : q.split("&")) {
            String[] a = kv.split("=", 2);
            if (a.length == 2) b.addProperty(URLDecoder.decode(a[0], "UTF-8"), URLDecoder.decode(a[1], "UTF-8"));
        }
        Object r;
        synchronized (this) {
            tok = x.getRequestHeaders().getFirst("token");
            ct = "application/json; charset=utf-8";
            try {
                r = route(p, b, bo.toByteArray(), type);
                if (r != null && !(r instanceof byte[])) r = o("status", 0, "msg", "成功", "data", r);
            } catch (Fail f) {
                r = o("status", f.status, "msg", f.getMessage(), "data", f.data);
            } catch (Exception e) {
                e.printStackTrace();
                r = o("status", 500, "msg", "服务器错误: " + e);
            }
            if (r == null) ct = "text/plain";
            out = r == null ? ("no such endpoint: " + p).getBytes(UTF_8) : r instanceof byte[] ? (byte[]) r : G.toJson(r).getBytes(UTF_8);
            System.out.println("[gj-server] " + p + " -> " + (r instanceof JsonObject ? ((JsonObject) r).get("status") : r == null ? 404 : 200));
        }
        x.getResponseHeaders().set("Content-Type", ct);
        x.sendResponseHeaders(r == null ? 404 : 200, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    Object route(String p, JsonObject b, byte[] raw, String type) throws Exception {
        String[] g = p.split("/");
        User u;
        List<JsonObject> r = new ArrayList<>();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        switch (g[0]) {
            case "files":
                ct = types.get(g[1]);
                return files.get(g[1]);
            case "img": // pictures named by the seed (banners, line maps, bus types)
                // Every picture is a 240 by 120 PNG of one colour taken from the path's hash, not
                // the picture the real service keeps under that path.
                BufferedImage im = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
                Graphics2D gr = im.createGraphics();
                gr.setColor(new Color(p.hashCode() & 0xffffff));
                gr.fillRect(0, 0, 240, 120);
                ImageIO.write(im, "png", bo);
                ct = "image/png";
                return bo.toByteArray();
            case "app": // the update package named by the home config
                // The update package is a zip holding only version.txt with the home config's
                // versionNo, sent with the APK type; it is not an installable app like the real
                // package.
                try (ZipOutputStream z = new ZipOutputStream(bo)) {
                    z.putNextEntry(new ZipEntry("version.txt"));
                    z.write(s(seed.getAsJsonObject("home"), "versionNo").getBytes(UTF_8));
                }
                ct = "application/vnd.android.package-archive";
                return bo.toByteArray();
            case "invoice":
                if (g[1].equals("pdf")) {
                    for (User v : users.values()) for (JsonObject i : v.invoices) if ((s(i, "id") + ".pdf").equals(g[2])) {
                        // The PDF is one bare page with a single line of text, not a full
                        // e-invoice document like the one the real service sends.
                        String c = "BT /F1 14 Tf 20 100 Td (E-invoice " + s(i, "invoiceOrder") + "  amount " + s(i, "amount") + ") Tj ET";
                        ct = "application/pdf";
                        return ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R"
                                + "/MediaBox[0 0 400 160]/Contents 4 0 R/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj\n4 0 obj<</Length "
                                + c.length() + ">>stream\n" + c + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(ISO_8859_1);
                    }
                    return null;
                }
                if (g[1].equals("list")) {
                    for (Order o : me().orders) if (o.paid && "0".equals(o.invoice)) r.add(billing(o));
                    return page(r, Integer.parseInt(g[2]), 10);
                }
                if (g[1].equals("history")) return page(me().invoices, Integer.parseInt(g[3]), Integer.parseInt(g[4]));
        }
        String ph = s(b, "phoneNo", "phone"), pw = s(b, "userPassword", "password"), bt = s(b, "businessType"), mc = s(b, "messageCode", "code", "smsCode");
        switch (p) {
            // ---- account ----
            case "message/send": {
                boolean reg = users.containsKey(ph);
                if ("register".equals(bt) && reg) throw fail("该手机号已注册");
                if (!reg && Arrays.asList("login", "retrievePassword", "cancelAccount").contains(bt)) throw fail("该手机号未注册");
                // The code is only printed to the console and kept for smsCode; no text message
                // reaches the phone as it does with the real service.
                String c = String.format("%06d", rnd.nextInt(1000000));
                codes.put(ph + "|" + bt, new String[]{c, "" + ms()});
                System.out.println("[gj-server] SMS code for " + ph + " (" + bt + "): " + c);
                return OK;
            }
            case "message/valid":
                code(ph, bt, mc);
                verified.add(ph + "|" + bt);
                return OK;
            case "appUser/isRegister": {
                boolean reg = users.containsKey(ph.isEmpty() ? any(b, "") : ph);
                return o("isRegister", reg, "register", reg);
            }
            case "appUser/register":
                if (users.containsKey(ph)) throw fail("该手机号已注册");
                if (pw.isEmpty()) throw fail("请设置密码");
                if (!verified.remove(ph + "|register")) throw fail("请先验证手机号");
                u = new User();
                u.id = ++seq;
                u.phone = ph;
                u.pwd = pw;
                u.nick = "用户" + ph.substring(ph.length() - 4);
                u.channel = s(b, "channel");
                u.device = s(b, "deviceUuid");
                users.put(ph, u);
                tiding(u, "注册成功", "实名认证并开通乘车码后即可扫码乘车。");
                return OK;
            case "appUser/login": {
                u = users.get(ph);
                if (u == null) throw fail("该手机号未注册");
                if (!mc.isEmpty()) code(ph, "login", mc);
                else if (!pw.equals(u.pwd)) throw fail("手机号或密码错误");
                u.channel = s(b, "channel");
                u.device = s(b, "deviceUuid");
                String t = Long.toHexString(u.id) + "." + hex(bytes(20)); // 2nd part: 40 hex chars, AES key [0,16) + IV [16,32)
                t += "." + hex(Arrays.copyOf(mac(t.getBytes(UTF_8)), 12));
                for (Map.Entry<String, User> e : tokens.entrySet()) if (e.getValue() == u) ended.add(e.getKey()); // one session per user
                tokens.keySet().removeAll(ended);
                tokens.put(t, u);
                return put(profile(u, t), "token", t, "firstLogin", u.logins++ == 0 ? "1" : "0", "balance", balance(u));
            }
            case "appUser/queryUserInfo":
                return profile(me(), tok);
            case "appUser/modify": {
                u = me();
                String nk = s(b, "userNickName", "userNickname", "nickName"), hd = s(b, "userHeadUrl", "headUrl");
                if (nk.isEmpty() && hd.isEmpty()) throw fail("无修改内容");
                if (!nk.isEmpty()) u.nick = nk;
                if (!hd.isEmpty()) u.head = hd;
                return OK;
            }
            case "file/upload": {
                byte[] d;
                String ext = ".jpg", typ = "image/jpeg";
                if (type != null && type.startsWith("multipart/")) { // first part
                    String all = new String(raw, ISO_8859_1), bd = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
                    int h = all.indexOf(bd), e = all.indexOf("\r\n\r\n", Math.max(h, 0)), end = e < 0 ? -1 : all.indexOf("\r\n" + bd, e);
                    if (h < 0 || end < 0) throw fail("未收到文件");
                    d = all.substring(e + 4, end).getBytes(ISO_8859_1);
                    Matcher m = Pattern.compile("filename=\"[^\"]*(\\.\\w+)\"").matcher(all.substring(h, e));
                    if (m.find()) ext = m.group(1).toLowerCase();
                    m = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(all.substring(h, e));
                    if (m.find()) typ = m.group(1);
                } else d = b64(any(b, "").replaceFirst("^data:[^,]*,", "")); // FileService: a Base64 string body
                if (d.length == 0) throw fail("文件为空");
                return o("fileUrl", store(d, ext, typ));
            }
            case "appUser/retrievePassword":
                u = users.get(ph);
                if (u == null) throw fail("该手机号未注册");
                if (pw.isEmpty()) throw fail("请设置密码");
                if (!verified.remove(ph + "|retrievePassword")) throw fail("请先验证手机号");
                u.pwd = pw;
                return OK;
            case "appUser/updatePassword":
                u = me();
                if (pw.isEmpty()) throw fail("请设置密码");
                u.pwd = pw;
                return OK;
            case "appUser/v1/updatePassword": {
                u = me();
                String nw = s(b, "newPassword", "newPwd", "userPassword");
                if (u.pwd != null && !u.pwd.equals(s(b, "oldPassword", "oldPwd"))) throw fail("原密码错误");
                if (nw.isEmpty()) throw fail("请设置新密码");
                u.pwd = nw;
                return OK;
            }
            case "appUser/modifyPhoneNo":
                u = me();
                if (users.containsKey(ph)) throw fail("该手机号已注册");
                code(ph, bt, mc);
                users.remove(u.phone);
                u.phone = ph;
                users.put(ph, u);
                return OK;
            case "appUser/cancelAccount":
                u = me();
                if (!u.phone.equals(ph)) throw fail("手机号不符");
                code(ph, "cancelAccount", mc);
                users.remove(ph);
                tokens.values().removeIf(v -> !users.containsValue(v));
                return OK;
            case "appUser/realNameVerify": {
                u = me();
                JsonObject id;
                try {
                    id = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, tok, any(b, ""))).getAsJsonObject();
                } catch (Exception e) {
                    throw fail("认证信息有误");
                }
                String nm = s(id, "userName", "name"), card = s(id, "userIdcard", "idCard", "idNumber");
                if (nm.isEmpty() || !card.matches("\\d{17}[\\dXx]")) throw fail("身份信息不完整");
                u.idInfo = id.toString();
                u.name = nm;
                u.idcard = card;
                return OK;
            }
            case "appUser/personVerify":
                u = me();
                u.faceUrl = store(image(b), ".jpg", "image/jpeg");
                u.facePay = 1;
                u.faceTime = now();
                return u.faceUrl;
            case "appUser/picQualityDetected":
                me();
                BufferedImage pic = ImageIO.read(new ByteArrayInputStream(image(b)));
                return o("width", pic.getWidth(), "height", pic.getHeight());
            case "appUser/resetFacePay":
                u = me();
                if (u.facePay == 1) {
                    u.facePay = 0;
                    u.faceOff = ms();
                } else if (u.faceUrl == null) throw fail("请先录入人脸");
                else if (ms() - u.faceOff < 3600000) throw fail("关闭后一小时内不可开启");
                else u.facePay = 1;
                return o("facePay", u.facePay);
            // ---- lines, stations, real time ----
            case "travel/queryBusLineList": {
                JsonArray a = new JsonArray();
                for (Line l : lines) a.add(l.name);
                return a;
            }
            case "travel/queryRealTimeBusLineList":
                if (b.has("description")) return lostAdd(me(), b); // AllLineService posts an ApplyReq here
                for (Line l : lines) r.add(o("lineNo", l.no, "lineName", l.name, "isUpDown", "0", "stationId", l.dir.get(0).get(0).id, "labelNo", "1", "distance", "" + (int) end(l, 0).at));
                return r;
            case "travel/queryRealTimeBusStationList": {
                Map<String, JsonObject> m = new LinkedHashMap<>();
                for (Line l : lines) for (Stop t : l.dir.get(0)) {
                    if (!m.containsKey(t.name)) m.put(t.name, o("stationId", t.id, "stationName", t.name, "lat", t.gcj[0], "lng", t.gcj[1], "lineNos", new JsonArray()));
                    m.get(t.name).getAsJsonArray("lineNos").add(l.no);
                }
                return m.values();
            }
            case "travel/queryRealTimeBusStationLine": {
                JsonArray ns = new JsonArray();
                Line l = line(s(b, "lineNo"));
                String k = any(b, "lineNo").toLowerCase();
                if (!s(b, "lineNo").isEmpty()) { // one line: every station of both directions, with the line's notices
                    if (l != null && l.j.has("notices")) for (JsonElement e : l.j.getAsJsonArray("notices"))
                        ns.add(o("title", e.getAsJsonArray().get(0), "msg", e.getAsJsonArray().get(1), "createTime", e.getAsJsonArray().get(2)));
                    if (l != null) for (int d = 0; d < 2; d++) {
                        int[] busy = movingBusesPerStop(l, d);
                        for (Stop t : l.dir.get(d))
                            r.add(put(lineRow(l, d), "stationName", t.name, "stationId", t.id, "labelNo", "" + t.label, "lat", t.gcj[0], "lng", t.gcj[1], "distance", (float) t.at,
                                    "busType", s(l.j, "busType"), "state", 1 + Math.min(2, busy[t.label - 1])));
                    }
                    return o("total", r.size(), "data", r, "lineNotice", ns);
                }
                Set<String> seen = new HashSet<>();
                for (Line x : lines) if (!k.isEmpty() && (x.no.toLowerCase().contains(k) || x.name.contains(k))) for (int d = 0; d < 2; d++) r.add(lineRow(x, d));
                for (Line x : lines) for (Stop t : x.dir.get(0)) if (!k.isEmpty() && t.name.contains(k) && seen.add(t.name))
                    r.add(o("searchType", "station", "lineNo", "", "stationName", t.name, "stationId", t.id, "lat", t.gcj[0], "lng", t.gcj[1], "isUpDown", 0));
                return o("total", r.size(), "data", page(r, n(b, 1, "page"), n(b, 30, "size")), "lineNotice", ns);
            }
            case "travel/queryRealTimeBusLineByStationName":
                for (Line l : lines) for (int d = 0; d < 2; d++) for (Stop t : l.dir.get(d)) if (t.name.equals(s(b, "stationName"))) r.add(lineRow(l, d));
                return o("total", r.size(), "lineList", page(r, n(b, 1, "page"), n(b, 200, "size")));
            case "travel/queryLines": // the opened smart-rail lines
                for (Line l : trams)
                    r.add(o("lineName", l.name, "startSite", l.dir.get(0).get(0).name, "endSite", end(l, 0).name, "lineUrl", url() + "img/line" + l.no + ".png",
                            "startTime", s(l.j, "firstTime"), "endTime", s(l.j, "lastTime")));
                return o("total", r.size(), "data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            case "travel/querySites": {
                JsonObject price = new JsonObject();
                for (Line l : trams) {
                    JsonArray f = l.j.getAsJsonArray("fare"); // base, step, stations per step
                    for (Stop x : l.dir.get(0)) for (Stop y : l.dir.get(0)) if (x != y)
                        price.addProperty(x.name + "-" + y.name, "" + (f.get(0).getAsInt() + f.get(1).getAsInt() * ((Math.abs(x.label - y.label) - 1) / f.get(2).getAsInt())));
                }
                return o("lineInfo", sections(), "priceFile", price);
            }
            case "travel/queryGpsInfo":
                return sections();
            case "realTimeTram/getTramStatus":
                for (Line l : trams) for (int d = 0; d < 2; d++) for (int k = 0; k < l.buses; k++) {
                    double[] v = vehicleAt(l, d, k);
                    List<Stop> st = l.dir.get(d);
                    Stop a = st.get((int) v[0]), nx = st.get(Math.min((int) v[0] + 1, st.size() - 1));
                    String sx = d == 0 ? "（上）" : "（下）";
                    r.add(o("tramCode", "T" + l.no + "0" + (d * l.buses + k + 1), "pathCode", s(l.j, "pathCode"), "lineCode", l.no, "isUpDown", d == 0 ? "up" : "down",
                            "latitude", v[1], "longitude", v[2], "speed", v[3] > 0 ? 0 : (int) (l.speed * 3.6), "atStation", v[3] > 0,
                            "fromTerminus", a.id, "toTerminus", nx.id, "fromTerminusName", a.name + sx, "toTerminusName", nx.name + sx));
                }
                return G.toJson(r);
            case "realTimeTram/getLineData":
                for (Line l : trams) for (int d = 0; d < 2; d++) {
                    JsonArray st = new JsonArray();
                    for (Stop t : l.dir.get(d)) st.add(o("stationId", t.id, "stationName", t.name, "labelNo", t.label, "distance", (int) t.dist));
                    r.add(o("lineCode", l.no, "lineName", l.name, "pathCode", s(l.j, "pathCode"), "isUpDown", "" + d, "stations", st));
                }
                return r;
            case "realTimeTram/ getStartTimetable":
                for (Line l : trams) for (int d = 0; d < 2; d++) {
                    int head = (int) Math.ceil(end(l, d).at / l.speed / l.buses / 60);
                    for (int m = minutes(s(l.j, "firstTime")); m <= minutes(s(l.j, "lastTime")); m += head)
                        r.add(o("lineCode", l.no, "isUpDown", "" + d, "startStation", l.dir.get(d).get(0).name, "departTime", String.format("%02d:%02d", m / 60, m % 60)));
                }
                return r;
            case "BusService/services/BusService/getBusInfoByLineNo": {
                Line l = line(s(b, "lineNo"));
                if (l != null) for (int d = 0; d < 2; d++) for (int k = 0; k < l.buses; k++) {
                    double[] v = vehicleAt(l, d, k);
                    r.add(o("busNo", busNo(l, d, k), "lineNo", l.no, "lat", v[1], "lng", v[2], "busType", l.j.get("busType"), "velocity", v[3] > 0 ? 0 : l.speed * 3.6,
                            "siteTime", now(), "runState", 1, "isStation", (v[3] > 0 ? 1 : -1) * ((int) v[0] + 1), "isUpDown", d, "orientation", v[4]));
                }
                return bare(r);
            }
            case "WifiBusInterface/transfer/line!getLine.action":
            case "WifiBusInterface/transfer/bus!queryRoadState.action":
            case "WifiBusInterface/transfer/bus!getBusWaiting.action": {
                Line l = line(s(b, "lineName", "lineNo"));
                if (l == null) throw fail("线路不存在");
                int d = n(b, 0, "isUpDown") == 1 ? 1 : 0, sn = n(b, 1, "stationNum"), c[] = movingBusesPerStop(l, d);
                List<Stop> st = l.dir.get(d);
                JsonArray pts = new JsonArray(), states = new JsonArray();
                for (int i = 0; i < st.size() - 1; i++) states.add(o("state", "" + (1 + Math.min(2, c[i])), "labelNo", "" + (i + 1)));
                if (p.contains("queryRoadState")) return bare(states);
                if (p.contains("getLine")) {
                    for (Stop t : st) {
                        r.add(o("stationId", t.id, "stationName", t.name, "labelNo", "" + t.label, "lat", t.gcj[0], "lng", t.gcj[1]));
                        pts.add(o("lat", t.gcj[0], "lng", t.gcj[1]));
                    }
                    double[] v = vehicleAt(l, d, 0);
                    return bare(o("isUpDown", "" + d, "lineInfo", l.name + " " + st.get(0).name + "-" + end(l, d).name, "stations", r, "points", pts, "states", states,
                            "busInfo", o("busNo", busNo(l, d, 0), "lat", v[1], "lng", v[2], "busType", l.j.get("busType"))));
                }
                for (int k = 0; k < l.buses; k++) { // buses before stationNum
                    double[] v = vehicleAt(l, d, k);
                    Stop a = st.get((int) v[0]);
                    if (a.label <= sn && sn <= st.size() && r.size() < n(b, 50, "len"))
                        r.add(o("busNo", busNo(l, d, k), "isStation", "" + (v[3] > 0 ? a.label : -a.label), "lat", "" + v[1], "lng", "" + v[2], "away", "" + (sn - a.label),
                                "factor", "" + (int) (st.get(sn - 1).at - a.at), "lastStation", a.name, "busType", s(l.j, "busType")));
                }
                return bare(o("lineName", l.name, "isUpDown", "" + d, "stationNum", "" + sn, "buses", r));
            }
            // ---- ride code, rides ----
            case "travel/openQrCode": {
                u = me();
                if (u.idInfo == null) throw fail("请先完成实名认证");
                int fee = seed.get("cardOpenFee").getAsInt();
                if (fee > 0 && !opened(u)) throw new Fail(304, "请先支付开卡费", o("cardOpenFee", fee));
                u.openQr = true;
                return OK;
            }
            case "travel/queryQrCode": {
                u = me();
                if (!opened(u)) throw fail("请先开通乘车码");
                byte[] pk = unhex(b.has("publicKey") ? s(b, "publicKey") : any(b, ""));
                if (pk.length == 0) throw fail("公钥格式不正确");
                long exp = ms() / 1000 + seed.get("qrSeconds").getAsLong();
                return o("qrcodeStr", cert(u.id, exp, pk), "expireTime", "" + exp, "availableNum", seed.get("qrCount"));
            }
            case "bn/v1/getQrCode":
                u = tokens.get(tok);
                return bare(o("status", "0000", "data", o("qrcodeStr", cert(u == null ? 0 : u.id, ms() / 1000 + 60, new byte[0]))));
            case "travel/query": {
                List<Ride> l = new ArrayList<>();
                for (Ride x : me().rides) if (x.startTravelTime.startsWith(ym(b))) l.add(x);
                return o("data", page(l, n(b, 1, "page"), n(b, 500, "size")));
            }
            case "travel/updateTravelRecord":
                for (Ride x : me().rides) if (x.tradeId.equals(s(b, "tradeId"))) {
                    if ("0".equals(x.travelStatus)) throw fail("行程尚未结束");
                    x.serviceQuality = n(b, x.serviceQuality, "serviceQuality");
                    x.healthQuality = n(b, x.healthQuality, "healthQuality");
                    x.opcardService = n(b, x.opcardService, "opcardService");
                    if (b.has("remark")) x.remark = s(b, "remark");
                    return OK;
                }
                throw fail("行程记录不存在");
            // ---- wallet ----
            case "wallet/queryWallet": {
                u = me();
                int[] c = new int[2];
                for (Ride x : u.rides) c["4".equals(x.tradeSource) ? 1 : 0] += Integer.parseInt(x.price); // "0" QR code, "4" face
                return o("balance", "" + balance(u), "totalQrCodeConsume", "" + c[0], "totalFacePayConsume", "" + c[1], "refundableAmount", "" + refundable(u));
            }
            case "wallet/queryWalletRecord":
                u = me();
                if ("2".equals(s(b, "tradeType", "type", "recordType"))) { // refunds, else recharges
                    for (JsonObject x : u.refunds) if (s(x, "tradeTime").startsWith(ym(b))) r.add(x);
                } else for (Order o : u.orders)
                    if (o.paid && o.time.startsWith(ym(b)))
                        r.add(o("tradeTime", o.time, "tradeAmount", "" + o.fee, "tradeSource", o.payMode, "tradeStatus", "1", "tradeType", o.type, "electronicInvoice", o.invoice));
                return o("data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            case "wallet/recharge": {
                u = me();
                Order o = new Order();
                o.fee = n(b, 0, "totalFee");
                o.payMode = s(b, "payMode");
                o.type = b.has("rechargeType") ? s(b, "rechargeType") : "0";
                if (o.fee <= 0) throw fail("充值金额不正确");
                if (!"1".equals(o.payMode) && !"2".equals(o.payMode)) throw fail("不支持的支付方式");
                if ("4".equals(o.type) && o.fee != seed.get("cardOpenFee").getAsInt()) throw fail("开卡费金额不正确");
                o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ++seq;
                o.time = now();
                u.orders.add(0, o);
                String ts = "" + ms() / 1000;
                // The string carries only these fields and an HMAC under this server's random key;
                // a real Alipay app-pay string also carries fields such as biz_content and
                // sign_type and is signed with the merchant's RSA key, so Alipay would not accept
                // this one.
                if ("1".equals(o.payMode)) { // Alipay order string
                    String q = "app_id=gj&method=alipay.trade.app.pay&out_trade_no=" + o.id + "&total_amount=" + yuan(o.fee) + "&subject=" + o.type + "&timestamp=" + ts;
                    return q + "&sign=" + hex(mac(q.getBytes(UTF_8)));
                }
                // The prepayid is made up from the order id and the sign is an HMAC of this JSON
                // text; in WeChat Pay the prepay id comes from WeChat's own order call and the
                // sign covers the sorted key=value fields under the merchant key.
                JsonObject w = o("out_trade_no", o.id, "partnerid", "gj", "prepayid", "wx" + o.id, "package", "Sign=WXPay", "noncestr", hex(bytes(8)), "timestamp", ts);
                return put(w, "sign", hex(mac(w.toString().getBytes(UTF_8)))).toString();
            }
            case "wallet/queryRechargeResult":
                for (Map.Entry<String, JsonElement> e : b.entrySet())
                    for (Order o : me().orders)
                        if (e.getValue().isJsonPrimitive() && o.id.equals(e.getValue().getAsString()))
                            return o("tradeSourceOrder", o.id, "tradeAmount", "" + o.fee, "tradeStatus", o.paid ? "1" : "2", "tradeTime", o.time, "tradeType", o.type);
                throw fail("订单不存在");
            case "wallet/refund": {
                u = me();
                int bal = refundable(u);
                if (bal <= 0) throw fail("无可退余额");
                String src = "1";
                for (Order o : u.orders) if (o.paid && "0".equals(o.type)) {
                    src = o.payMode;
                    if ("0".equals(o.invoice)) o.invoice = "2";
                }
                // The refund is marked done at once and no money moves anywhere; a real refund
                // goes back through Alipay or WeChat Pay.
                u.refunds.add(0, o("tradeTime", now(), "tradeAmount", "" + bal, "tradeSource", src, "tradeStatus", "1", "tradeType", "2", "electronicInvoice", "2"));
                tiding(u, "退款成功", "余额 " + yuan(bal) + " 元已原路退回。");
                return OK;
            }
            // ---- invoices ----
            case "invoice/fuzzy":
                for (JsonElement e : seed.getAsJsonArray("companies")) if (!s(b, "name").isEmpty() && s(e.getAsJsonObject(), "name").contains(s(b, "name"))) r.add(e.getAsJsonObject());
                return r;
            case "invoice/open": {
                u = me();
                if (s(b, "buyerName").isEmpty() || !s(b, "email").contains("@")) throw fail("请填写抬头和邮箱");
                List<Order> os = new ArrayList<>();
                int sum = 0;
                if (b.has("list")) for (JsonElement e : b.getAsJsonArray("list")) {
                    String id = s(e.getAsJsonObject(), "id", "detailId");
                    Order f = null;
                    for (Order o : u.orders) if (o.id.equals(id) && o.paid && "0".equals(o.invoice)) f = o;
                    if (f == null) throw fail("订单 " + id + " 不可开票");
                    os.add(f);
                    r.add(billing(f));
                    sum += f.fee;
                }
                if (os.isEmpty()) throw fail("请选择订单");
                // The invoice is marked issued at once and no mail is sent, only a tiding that
                // says so; a real invoice service issues the invoice and emails it.
                for (Order o : os) o.invoice = "1";
                String id = "" + ++seq, pdf = url() + "invoice/pdf/" + id + ".pdf";
                u.invoices.add(0, o("id", id, "createTime", now(), "status", "ISSUED", "amount", yuan(sum), "email", s(b, "email"), "buyerName", s(b, "buyerName"),
                        "buyerTaxCode", s(b, "buyerTaxCode"), "invoiceOrder", "FP" + id, "pdfUrl", pdf, "pdfPreView", pdf, "userId", u.id, "total", r.size(), "rows", r));
                tiding(u, "电子发票已开具", "发票 FP" + id + " 已发送至 " + s(b, "email"));
                return OK;
            }
            case "invoice/send": {
                u = me();
                JsonObject i = find(u.invoices, "id", s(b, "id"));
                if (!s(b, "email").contains("@")) throw fail("邮箱格式不正确");
                i.addProperty("email", s(b, "email"));
                tiding(u, "电子发票已重发", "发票 " + s(i, "invoiceOrder") + " 已发送至 " + s(b, "email"));
                return OK;
            }
            // ---- custom bus ----
            case "travel/queryBusType":
                return withAbsoluteUrls(seed.get("busTypes"));
            case "travel/addCustomBus":
                u = me();
                for (String k : new String[]{"customTitle", "startSite", "endSite", "startTime"}) if (s(b, k).isEmpty()) throw fail("请填写完整");
                for (JsonElement e : seed.getAsJsonArray("busTypes"))
                    if (s(e.getAsJsonObject(), "typeId").equals(s(b, "typeId"))) b.add("busType", e.getAsJsonObject().get("typeName"));
                u.custom.add(0, put(b, "id", "" + ++seq, "createTime", now(), "recordStatus", 0));
                return OK;
            case "travel/queryCustomBusList":
                for (JsonObject x : me().custom) if (s(x, "createTime").startsWith(s(b, "yearMonth").replaceAll("\\s", ""))) r.add(x);
                return o("data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            case "custom/query":
                return find(me().custom, "id", s(b, "id"));
            // ---- messages, notices, feedback, lost and found ----
            case "appTidings/appQueryTidings":
                if (tokens.get(tok) != null) r.addAll(tokens.get(tok).tidings);
                for (JsonElement e : seed.getAsJsonArray("tidings")) {
                    JsonArray a = e.getAsJsonArray();
                    r.add(o("tidingId", a.get(0), "tidingTitle", a.get(1), "tidingContent", a.get(2), "tidingSendDatetime", a.get(3)));
                }
                return r;
            case "notice/query": {
                JsonElement e = seed.getAsJsonObject("notices").get(b.has("type") ? s(b, "type") : any(b, ""));
                if (e == null) throw fail("暂无公告");
                return o("noticeTitle", e.getAsJsonArray().get(0), "noticeContent", e.getAsJsonArray().get(1));
            }
            case "feedback/add": {
                u = me();
                String ds = s(b, "description"), pics = s(b, "picUrlList", "picUrls", "picUrl"), nm = s(b, "nickName", "name", "userName"), tel = s(b, "userPhone", "phone", "phoneNo");
                if (ds.isEmpty()) throw fail("请填写反馈内容");
                u.feedback.add(0, o("feedbackId", "" + ++seq, "nickName", nm.isEmpty() ? u.nick : nm, "largeType", n(b, 0, "largeType"), "smallType", n(b, 0, "smallType"),
                        "description", ds, "picUrl", pics.split(",")[0], "picUrlList", pics, "userPhone", tel.isEmpty() ? u.phone : tel,
                        "feedbackStatus", "0", "backContent", "", "createTime", now(), "updateTime", now()));
                return OK;
            }
            case "feedback/queryFeedbackInfo":
                u = me();
                return u.feedback.isEmpty() ? OK : u.feedback.get(0);
            case "feedback/queryFeedback":
                return page(me().feedback, n(b, 1, "page"), n(b, 10, "size"));
            case "lostAndFound/add":
                return lostAdd(me(), b);
            case "lostAndFound/appList":
                return o("data", page(me().lost, n(b, 1, "page"), n(b, 500, "size")));
            case "lostAndFound/query":
                return find(me().lost, "itemId", b.has("itemId") ? s(b, "itemId") : any(b, ""));
            // ---- misc ----
            case "index/v1/query": {
                JsonObject h = withAbsoluteUrls(seed.get("home")).getAsJsonObject();
                JsonArray w = seed.getAsJsonObject("weather").getAsJsonArray(s(h, "city"));
                for (JsonElement e : h.getAsJsonArray("banner")) r.add(o("bannerUrl", e));
                h.remove("city");
                return put(h, "banner", r, "weather", w == null ? "" : w.get(1).getAsString() + " " + w.get(0).getAsString() + "℃");
            }
            case "travel/queryBranchs":
                for (JsonElement e : seed.getAsJsonArray("branches")) r.add(e.getAsJsonObject());
                return o("total", r.size(), "data", page(r, n(b, 1, "page"), n(b, 500, "size")));
            case "apis/weather": {
                JsonArray w = seed.getAsJsonObject("weather").getAsJsonArray(s(b, "id"));
                return bare(w == null ? o("status", "1") : o("status", "0", "temp", w.get(0), "weather", w.get(1)));
            }
        }
        return null;
    }

    // ---- state helpers ----

    User me() {
        User u = tok == null ? null : tokens.get(tok);
        if (u == null && ended.contains(tok)) throw new Fail(105, "您的账号已在其他设备登录，请重新登录", null);
        if (u == null) throw new Fail(101, "登录已失效，请重新登录", null);
        return u;
    }

    static Fail fail(String msg) {
        return new Fail(1, msg, null);
    }

    /** Uses up SMS code c of ph for businessType ty (any if empty); codes last 5 minutes. */
    void code(String ph, String ty, String c) {
        for (Iterator<Map.Entry<String, String[]>> it = codes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String[]> e = it.next();
            if ((e.getKey().equals(ph + "|" + ty) || ty.isEmpty() && e.getKey().startsWith(ph + "|")) && e.getValue()[0].equals(c)
                    && ms() - Long.parseLong(e.getValue()[1]) < 300000) {
                it.remove();
                return;
            }
        }
        throw fail("验证码错误或已过期");
    }

    /** LoginResp/ProfileResp keys; idInfo encrypted with token t's key. */
    JsonObject profile(User u, String t) throws Exception {
        return o("userPhoneNo", u.phone, "userNickname", u.nick, "userHeadUrl", u.head, "isRealName", u.idInfo == null ? "0" : "1",
                "idInfo", u.idInfo == null ? null : aes(Cipher.ENCRYPT_MODE, t, u.idInfo), "userName", u.name, "userIdcard", u.idcard,
                "facePay", u.facePay, "faceUpdateTime", u.faceTime, "isOpenQrCode", opened(u) ? "1" : "0", "userStatus", u.status, "password", u.pwd == null ? 0 : 1);
    }

    /** Paid top-ups minus rides minus refunds, in fen. */
    static int balance(User u) {
        int b = 0;
        for (Order o : u.orders) if (o.paid && "0".equals(o.type)) b += o.fee;
        for (Ride r : u.rides) b -= Integer.parseInt(r.price);
        for (JsonObject r : u.refunds) b -= Integer.parseInt(s(r, "tradeAmount"));
        return b;
    }

    /** The balance less the invoiced top-ups, which can't be refunded, in fen. */
    static int refundable(User u) {
        int b = balance(u);
        for (Order o : u.orders) if (o.paid && "0".equals(o.type) && "1".equals(o.invoice)) b -= o.fee;
        return Math.max(0, b);
    }

    /** Opened by travel/openQrCode, or by a paid card fee, as the payment notice opens it. */
    static boolean opened(User u) {
        for (Order o : u.orders) if (o.paid && "4".equals(o.type)) return true;
        return u.openQr;
    }

    void tiding(User u, String title, String content) {
        u.tidings.add(0, o("tidingId", "" + ++seq, "tidingTitle", title, "tidingContent", content, "tidingSendDatetime", now()));
    }

    JsonObject lostAdd(User u, JsonObject b) {
        String ds = s(b, "description", "info", "itemDescription"), id = "" + ++seq, nm = s(b, "userName"), tel = s(b, "userPhone", "phoneNo");
        if (ds.isEmpty()) throw fail("请填写物品描述");
        u.lost.add(0, o("itemId", id, "idCard", s(b, "idCard", "carId", "userIdcard"), "userName", nm.isEmpty() ? u.name : nm, "userPhone", tel.isEmpty() ? u.phone : tel,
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
        byte[] d = b64(b.has("imageBase64") ? s(b, "imageBase64") : any(b, ""));
        if (d.length == 0 || ImageIO.read(new ByteArrayInputStream(d)) == null) throw fail("照片无效");
        return d;
    }

    /** Ride-code certificate, hex: user id (8 bytes), expiry in epoch seconds (4), the app's public key, then an HMAC of those. */
    String cert(long id, long exp, byte[] pk) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        o.writeLong(id);
        o.writeInt((int) exp);
        o.write(pk);
        return hex(bo.toByteArray()) + hex(mac(bo.toByteArray()));
    }

    // ---- lines ----

    List<Line> lines(String k) {
        List<Line> r = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(k)) {
            Line l = new Line();
            l.j = e.getAsJsonObject();
            l.idx = r.size() + (k.equals("trams") ? 50 : 1);
            l.no = s(l.j, "lineNo", "lineCode");
            l.name = s(l.j, "lineName");
            l.buses = n(l.j, 2, "buses");
            l.speed = l.j.get("speed").getAsDouble();
            JsonArray up = l.j.getAsJsonArray("up"), down = new JsonArray();
            for (int i = up.size() - 1; i >= 0; i--) down.add(up.get(i));
            for (JsonArray a : new JsonArray[]{up, l.j.has("down") ? l.j.getAsJsonArray("down") : down}) {
                List<Stop> st = new ArrayList<>();
                for (JsonElement x : a) {
                    Stop s = new Stop(), p = st.isEmpty() ? null : st.get(st.size() - 1);
                    s.name = x.getAsJsonArray().get(0).getAsString();
                    s.lat = x.getAsJsonArray().get(1).getAsDouble();
                    s.lng = x.getAsJsonArray().get(2).getAsDouble();
                    s.gcj = CoordinatesUtil.calWGS84toGCJ02(s.lat, s.lng);
                    s.label = st.size() + 1;
                    if (!ids.containsKey(s.name)) ids.put(s.name, "S" + (ids.size() + 1));
                    s.id = ids.get(s.name);
                    if (p != null) s.dist = 6371000 * Math.hypot(Math.toRadians(s.lat - p.lat), Math.toRadians(s.lng - p.lng) * Math.cos(Math.toRadians(s.lat)));
                    s.at = p == null ? 0 : p.at + s.dist;
                    st.add(s);
                }
                l.dir.add(st);
            }
            r.add(l);
        }
        return r;
    }

    Line line(String k) {
        for (Line l : lines) if (l.no.equals(k) || l.name.equals(k) || l.name.equals(k + "路")) return l;
        return null;
    }

    static Stop end(Line l, int d) {
        return l.dir.get(d).get(l.dir.get(d).size() - 1);
    }

    static JsonObject lineRow(Line l, int d) {
        return o("searchType", "line", "lineNo", l.no, "lineName", l.name, "isUpDown", d, "stationFirst", l.dir.get(d).get(0).name, "stationLast", end(l, d).name,
                "stationSum", l.dir.get(d).size(), "firstTime", s(l.j, "firstTime"), "lastTime", s(l.j, "lastTime"));
    }

    /** Vehicle k of direction d now: {stop index last reached, lat, lng, 1 if at it, bearing}; vehicles loop evenly spaced. */
    static double[] vehicleAt(Line l, int d, int k) {
        List<Stop> st = l.dir.get(d);
        // Positions come only from the clock, the seed's speed and an even spacing by k along the
        // route, so they follow no real vehicle; the real service reports the buses' own
        // positions.
        double len = end(l, d).at, s = (ms() / 1000.0 * l.speed + (k + d / 2.0) * len / l.buses) % len;
        int i = 0;
        while (i < st.size() - 2 && st.get(i + 1).at <= s) i++;
        Stop a = st.get(i), b = st.get(i + 1);
        double f = (s - a.at) / b.dist;
        boolean at = s - a.at < 30 || b.at - s < 30;
        return new double[]{b.at - s < 30 ? i + 1 : i, a.lat + (b.lat - a.lat) * f, a.lng + (b.lng - a.lng) * f, at ? 1 : 0,
                (Math.toDegrees(Math.atan2(b.lng - a.lng, b.lat - a.lat)) + 360) % 360};
    }

    static int[] movingBusesPerStop(Line l, int d) {
        int[] c = new int[l.dir.get(d).size()];
        for (int k = 0; k < l.buses; k++) {
            double[] v = vehicleAt(l, d, k);
            if (v[3] == 0) c[(int) v[0]]++;
        }
        return c;
    }

    static String busNo(Line l, int d, int k) {
        return "闽A" + (10000 + l.idx * 100 + d * 10 + k);
    }

    /** Smart-rail lines as SiteResp.lineInfo, distances in metres. */
    JsonArray sections() {
        JsonArray r = new JsonArray();
        for (Line l : trams) {
            JsonArray st = new JsonArray();
            List<Stop> s = l.dir.get(0);
            for (int i = 0; i < s.size(); i++)
                st.add(o("STAION_NAME", s.get(i).name, "STATION_SEQ", s.get(i).label, "STATION_LATITUDE", s.get(i).lat, "STATION_LONGITUDE", s.get(i).lng,
                        "UP_DISTANCE", (float) (i + 1 < s.size() ? s.get(i + 1).dist : 0), "DOWN_DISTANCE", (float) s.get(i).dist));
            r.add(o("lineName", l.name, "subsectionInfo", Collections.singletonList(o("subsectionSeq", "1", "stationList", st))));
        }
        return r;
    }

    // ---- small utilities ----

    /** A reply sent as it is, without the envelope. */
    static byte[] bare(Object v) {
        return G.toJson(v).getBytes(UTF_8);
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject r, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return r;
    }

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

    /** The first non-empty string in b not under key skip (for one-field beans). */
    static String any(JsonObject b, String skip) {
        for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (!e.getKey().equals(skip) && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString() && !s(b, e.getKey()).isEmpty())
                return s(b, e.getKey());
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
        return Integer.parseInt(hm.split(":")[0]) * 60 + Integer.parseInt(hm.split(":")[1]);
    }

    JsonElement withAbsoluteUrls(JsonElement e) {
        return JsonParser.parseString(G.toJson(e).replace("\"img/", "\"" + url() + "img/").replace("\"app/", "\"" + url() + "app/"));
    }

    /** Wall-clock time: Robolectric fakes System.currentTimeMillis in the classes it loads, not in java.util.Date. */
    static long ms() {
        return new Date().getTime();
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

    /** AES/CBC/PKCS5 with key = token part 2 [0,16) and IV = [16,32), as CertBusiness and InfoSP use it; ciphertext in Base64. */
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
        byte[] r = new byte[s.matches("([0-9a-fA-F]{2})*") ? s.length() / 2 : 0];
        for (int i = 0; i < r.length; i++) r[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return r;
    }
}
