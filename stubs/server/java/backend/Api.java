// Backend replacement server written for this project: the in-memory store (seeded from
// stubs/server/seed.json) and every endpoint the app calls; answers are computed from the store.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Api {
    static final String IMG = "http://www.images.example";
    private static final int PER = 10;
    private static final String[] LOGIN = {"id", "user_type", "user_name", "user_tel", "weixin_number", "nickname",
            "sex", "nation", "birthday", "logo", "work_time", "user_status", "card_number", "card_front", "card_back",
            "user_balance", "user_distance", "work_status", "evaluation", "company_name", "company_cover",
            "company_address", "company_email", "company_web", "company_describe", "licence", "credit_code",
            "create_time", "update_time", "enter_endtime", "last_login_time", "user_pass_status", "city"};
    private static final String[] SLOTS = {"mor_on_duty", "mor_off_duty", "aft_on_duty", "aft_off_duty", "nig_on_duty", "nig_off_duty"};

    private JSONObject db;
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, BackendServer.Blob> uploads = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final Random rnd = new Random();
    private BackendServer.Req r;

    void reset() {
        try {
            String path = System.getProperty("stub.seed", "stubs/server/seed.json");
            db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot read seed", e);
        }
        sms.clear();
        uploads.clear();
        absolute(db);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        for (JSONObject p : list("punches")) {
            String day = month + "-" + p.getString("day");
            p.put("day", day);
            p.put("current_time", day);
            p.put("create_time", day + " 18:00:00");
            p.put("update_time", day + " 18:00:00");
            for (String s : SLOTS) {
                if (p.get(s) == null) {
                    p.put(s, new JSONArray());
                }
            }
            if (p.get("leave_time") == null) {
                p.put("leave_time", "");
            }
        }
        for (JSONObject c : list("companies")) {
            String u = c.getString("uid");
            c.put("id", u);
            c.put("logo", IMG + "/img/logo_" + u + ".png");
            c.put("company_position_img", IMG + "/img/map_" + u + ".png");
            c.put("company_cover", JSON.parseArray("[{\"url\":\"" + IMG + "/img/cover_" + u + "_1.png\"},{\"url\":\""
                    + IMG + "/img/cover_" + u + "_2.png\"}]"));
            JSONObject auth = c.getJSONObject("auth");
            auth.put("zcdz", c.getString("company_address"));
            auth.put("yyzz", IMG + "/img/licence_" + u + ".png");
            c.put("company_authinfo", new JSONArray(Arrays.asList((Object) auth)));
            c.remove("auth");
        }
        for (JSONObject p : list("positions")) {
            JSONObject c = company(p.getString("uid"));
            p.putIfAbsent("position_status", "normal");
            p.put("workplace", c.getString("city") + c.getString("area"));
            p.put("address", c.getString("company_address"));
            p.put("link_tel", c.getString("user_tel"));
            p.put("industry_id", c.getString("industry_id"));
            p.put("city", c.getString("city"));
            p.put("area", c.getString("area"));
            int n = p.getIntValue("id");
            p.put("p_lat", String.format(Locale.ROOT, "%.6f", c.getDoubleValue("lat") + (n % 3 - 1) * 0.0004));
            p.put("p_lng", String.format(Locale.ROOT, "%.6f", c.getDoubleValue("lng") + (n % 2) * 0.0004));
            p.putIfAbsent("create_time", "2025-06-" + String.format(Locale.ROOT, "%02d", n % 28 + 1) + " 09:00:00");
            p.putIfAbsent("describe", "<p>岗位：" + p.getString("pname") + "</p><p>招聘" + p.getString("person")
                    + "人，学历" + p.getString("ename") + "，经验" + p.getString("wid") + "。</p>");
        }
    }

    /** 以 /img/ /apk/ 开头的种子路径变成本服务器的绝对地址 */
    private void absolute(Object o) {
        if (o instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                if (e.getValue() instanceof String && ((String) e.getValue()).matches("^/(img|apk)/.*")) {
                    e.setValue(IMG + e.getValue());
                } else {
                    absolute(e.getValue());
                }
            }
        } else if (o instanceof JSONArray) {
            for (Object x : (JSONArray) o) {
                absolute(x);
            }
        }
    }

    String smsCode(String phone, String type) {
        String[] c = sms.get(phone + "|" + type);
        return c == null ? null : c[0];
    }

    JSONObject o(String name) {
        return db.getJSONObject(name);
    }

    JSONArray t(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> list(String name) {
        return (List<JSONObject>) (List<?>) t(name);
    }

    private List<JSONObject> where(String name, Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list(name)) {
            if (f.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private JSONObject first(String name, String... kv) {
        for (JSONObject o : list(name)) {
            boolean m = true;
            for (int i = 0; i < kv.length; i += 2) {
                m &= kv[i + 1] != null && kv[i + 1].equals(o.getString(kv[i]));
            }
            if (m) {
                return o;
            }
        }
        return null;
    }

    private String nextId(String name) {
        int max = 0;
        for (JSONObject o : list(name)) {
            max = Math.max(max, o.getIntValue("id"));
        }
        return String.valueOf(max + 1);
    }

    private JSONObject company(String uid) {
        return first("companies", "uid", uid);
    }

    private JSONObject position(String id) {
        return first("positions", "id", id);
    }

    private String p(String k) {
        String v = r.params.get(k);
        return v == null ? "" : v.trim();
    }

    private int page(int def) {
        try {
            return Integer.parseInt(p("page"));
        } catch (Exception e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static String json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static String ok(Object data, String msg) {
        return json(obj("code", "1", "msg", msg, "data", data));
    }

    private static String ok(Object data) {
        return ok(data, "成功");
    }

    private static String fail(String msg) {
        return json(obj("code", "0", "msg", msg, "data", null));
    }

    private static JSONObject paged(List<?> items, int page, int per) {
        int total = items.size();
        int last = Math.max(1, (total + per - 1) / per);
        int from = Math.max(0, (page - 1) * per);
        List<?> sub = from >= total ? new ArrayList<>() : items.subList(from, Math.min(total, from + per));
        return obj("total", total, "per_page", per, "current_page", page, "last_page", last, "data", new JSONArray(new ArrayList<>(sub)));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> l) {
        l.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("id")).reversed());
        return l;
    }

    private static JSONObject copy(JSONObject o) {
        return JSON.parseObject(json(o));
    }

    private String distance(String lat, String lng) {
        try {
            return String.format(Locale.ROOT, "%.2f", km(Double.parseDouble(p("lat")), Double.parseDouble(p("lng")),
                    Double.parseDouble(lat), Double.parseDouble(lng)));
        } catch (Exception e) {
            return "";
        }
    }

    private static double km(double la1, double lo1, double la2, double lo2) {
        double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2) + Math.cos(Math.toRadians(la1))
                * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JSONObject user() {
        return first("users", "id", p("uid"));
    }

    private int unread(String uid, String tab) {
        return where("notices", n -> uid.equals(n.getString("uid")) && "0".equals(n.getString("status"))
                && (tab == null || tab.equals(n.getString("tab")))).size();
    }

    private JSONObject login(JSONObject u) {
        JSONObject o = new JSONObject(true);
        for (String f : LOGIN) {
            o.put(f, u.getString(f) == null ? "" : u.getString(f));
        }
        o.put("count", String.valueOf(unread(u.getString("id"), null)));
        return o;
    }

    /** 新密码不合规时的提示，合规则 null */
    private static String badPassword(String pass, String confirm) {
        if (pass.length() < 8 || pass.length() > 20) {
            return "密码长度为8-20位";
        }
        return pass.equals(confirm) ? null : "两次输入的密码不一致";
    }

    private boolean useCode(String phone, String type, String code) {
        String[] c = sms.get(phone + "|" + type);
        if (c != null && c[0].equals(code) && System.currentTimeMillis() - Long.parseLong(c[1]) < 10 * 60 * 1000L) {
            sms.remove(phone + "|" + type);
            return true;
        }
        return false;
    }

    private String store(String field) {
        byte[] b = r.files.get(field);
        if (b == null) {
            return null;
        }
        String fn = String.valueOf(r.fileNames.get(field)).toLowerCase();
        String ext = fn.endsWith(".png") ? "png" : "jpg";
        String path = "/upload/" + (uploads.size() + 1) + "_" + System.currentTimeMillis() + "." + ext;
        uploads.put(path, new BackendServer.Blob(ext.equals("png") ? "image/png" : "image/jpeg", b));
        return IMG + path;
    }

    /** 职位 → JobBean */
    private JSONObject job(JSONObject pos) {
        JSONObject j = copy(pos);
        JSONObject c = company(pos.getString("uid"));
        j.remove("describe");
        j.put("company_name", c.getString("company_name"));
        j.put("company", c.getString("company_name"));
        j.put("logo", c.getString("logo"));
        j.put("lat", pos.getString("p_lat"));
        j.put("lng", pos.getString("p_lng"));
        j.put("distance", distance(pos.getString("p_lat"), pos.getString("p_lng")));
        j.put("p_distance", j.getString("distance"));
        return j;
    }

    private List<JSONObject> jobs(List<JSONObject> positions) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : positions) {
            out.add(job(o));
        }
        return out;
    }

    private boolean open(JSONObject pos) {
        return "normal".equals(pos.getString("position_status"));
    }

    private int openCount(String cid) {
        return where("positions", x -> cid.equals(x.getString("uid")) && open(x)).size();
    }

    Object handle(BackendServer.Req req) {
        r = req;
        String path = req.path;
        if (path.startsWith("/api/mobile/")) {
            return api(path.substring("/api/mobile/".length()));
        }
        // Unlike a real geocoding service, this one resolves only a city name found in the seed's
        // cities table, refined by an area whose name equals the whole address parameter. An
        // unmatched area falls back to the city's own coordinates, and an unknown city gives
        // status 1 with a null result.
        if (path.equals("/geocoder")) {
            JSONObject city = first("cities", "name", p("city"));
            JSONObject at = city;
            if (city != null) {
                for (Object a : city.getJSONArray("areas")) {
                    if (p("address").equals(((JSONObject) a).getString("name"))) {
                        at = (JSONObject) a;
                    }
                }
            }
            return at == null ? json(obj("status", 1, "result", null))
                    : json(obj("status", 0, "result", obj("location", obj("lng", at.getDoubleValue("lng"),
                    "lat", at.getDoubleValue("lat")), "precise", 1, "level", "区县")));
        }
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        // Unlike a real download, any /apk/ path gets a newly built zip rather than an installable
        // package. The zip holds one stored, uncompressed entry of 64 KiB of random bytes, so its
        // contents differ on every request.
        if (path.startsWith("/apk/")) {
            return new BackendServer.Blob("application/vnd.android.package-archive", apk());
        }
        // Unlike a server of real pictures, any image path that was not uploaded gets a 48x48 PNG
        // drawn on first request and cached in pngs. Its colour comes from the path's hash code,
        // so the same path always gives the same image. It is labelled image/png even for .jpg,
        // .jpeg or .gif paths.
        if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
            return new BackendServer.Blob("image/png", png(path));
        }
        return null;
    }

    /** 打卡数据的二维码图片，返回它的地址 */
    private String qr(String text) {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        String path = "/qr/" + (uploads.size() + 1) + "_" + System.currentTimeMillis() + ".png";
        uploads.put(path, new BackendServer.Blob("image/png", png(img)));
        return IMG + path;
    }

    /** 由路径算出颜色的小图 */
    private byte[] png(String path) {
        return pngs.computeIfAbsent(path, k -> {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(k.hashCode() & 0xffffff));
            g.fillRect(0, 0, 48, 48);
            g.setColor(Color.WHITE);
            g.fillRect(16, 16, 16, 16);
            g.dispose();
            return png(img);
        });
    }

    /** 图片的 PNG 字节 */
    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            return bo.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] apk() {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                byte[] fill = new byte[64 * 1024];
                rnd.nextBytes(fill);
                z.setLevel(0);
                z.write(fill);
                z.closeEntry();
            }
            return bo.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String api(String k) {
        String uid = p("uid");
        JSONObject u;
        switch (k) {
            // ---------- 账号 ----------
            case "classify/sms": {
                String tel = p("user_tel"), type = p("type");
                if (tel.isEmpty()) {
                    return fail("请输入手机号");
                }
                if ("11".equals(type) && first("users", "user_tel", tel) != null) {
                    return fail("该手机号已注册");
                }
                if ("13".equals(type) && first("users", "user_tel", tel) != null) {
                    return fail("该手机号已被使用");
                }
                if ("12".equals(type) && first("users", "user_tel", tel) == null) {
                    return fail("该手机号未注册");
                }
                String code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
                sms.put(tel + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
                // Unlike an SMS service, which delivers the code to the phone, this stub sends no
                // message. The six-digit code is printed to standard output and also returned in
                // the response data.
                System.out.println("[backend] SMS code for " + tel + " (type " + type + "): " + code);
                return ok(obj("code", code, "mobile", tel, "msg_id", String.valueOf(System.currentTimeMillis()), "result", "0"), "验证码已发送");
            }
            case "public/register": {
                String tel = p("user_tel"), pass = p("user_pass");
                if (tel.isEmpty()) {
                    return fail("请输入手机号");
                }
                if (first("users", "user_tel", tel) != null) {
                    return fail("该手机号已注册");
                }
                String bad = badPassword(pass, p("user_confirm_pass"));
                if (bad != null) {
                    return fail(bad);
                }
                if (!useCode(tel, "11", p("verify_code"))) {
                    return fail("验证码错误或已过期");
                }
                u = obj("id", nextId("users"), "user_tel", tel, "user_pass", pass, "user_type", "1", "user_status", "1",
                        "user_balance", "0.00", "create_time", now(), "last_login_time", now());
                t("users").add(u);
                return ok(login(u), "注册成功");
            }
            case "public/login":
                u = first("users", "user_tel", p("user_tel"));
                if (u == null) {
                    return fail("该手机号未注册");
                }
                if (!u.getString("user_pass").equals(p("user_pass"))) {
                    return fail("密码错误");
                }
                u.put("last_login_time", now());
                return ok(login(u), "登录成功");
            case "public/findPassword": {
                String tel = p("user_tel"), pass = p("password");
                if ((u = first("users", "user_tel", tel)) == null) {
                    return fail("该手机号未注册");
                }
                String bad = badPassword(pass, p("confirm_password"));
                if (bad != null) {
                    return fail(bad);
                }
                if (!useCode(tel, "12", p("verify_code"))) {
                    return fail("验证码错误或已过期");
                }
                u.put("user_pass", pass);
                return ok(null, "密码已重置");
            }
            case "user/reset_pass": {
                String np = p("new_password");
                if ((u = user()) == null) {
                    return fail("用户不存在");
                }
                if (!u.getString("user_pass").equals(p("old_password"))) {
                    return fail("原密码错误");
                }
                String bad = badPassword(np, p("confirm_new_password"));
                if (bad != null) {
                    return fail(bad);
                }
                u.put("user_pass", np);
                return ok(null, "密码修改成功");
            }
            case "user/reset_tel": {
                String tel = p("user_tel");
                if ((u = user()) == null) {
                    return fail("用户不存在");
                }
                JSONObject other = first("users", "user_tel", tel);
                if (other != null && other != u) {
                    return fail("该手机号已被使用");
                }
                if (!useCode(tel, "13", p("verify_code"))) {
                    return fail("验证码错误或已过期");
                }
                u.put("user_tel", tel);
                return ok(null, "手机号修改成功");
            }
            case "user/get_userInfo":
                return (u = user()) == null ? fail("用户不存在") : ok(login(u));
            case "user/set_info": {
                if ((u = user()) == null) {
                    return fail("用户不存在");
                }
                String[][] map = {{"user_name", "user_name"}, {"user_sex", "sex"}, {"card_number", "card_number"},
                        {"birthday", "birthday"}, {"city", "city"}, {"work_time", "work_time"},
                        {"work_status", "work_status"}, {"user_tel", "user_tel"}, {"evaluation", "evaluation"}};
                for (String[] m : map) {
                    if (!p(m[0]).isEmpty()) {
                        u.put(m[1], p(m[0]));
                    }
                }
                String logo = store("user_logo");
                if (logo != null) {
                    u.put("logo", logo);
                }
                u.put("update_time", now());
                return ok(login(u), "保存成功");
            }
            case "user/get_user_location":
                if ((u = user()) == null) {
                    return fail("用户不存在");
                }
                u.put("location", obj("city", p("city"), "area", p("area"), "lng", p("lng"), "lat", p("lat"), "time", now()));
                return ok(null);
            case "index/version":
                return ok(db.getJSONObject("version"));
            // ---------- 职位、公司、字典 ----------
            case "index/position_list": {
                String city = p("city"), ind = p("industry_id"), pay = p("payname"), kw = p("keyword");
                List<JSONObject> l = jobs(where("positions", x -> open(x)
                        && (city.isEmpty() || city.equals(x.getString("city")))
                        && (ind.isEmpty() || ind.equals(x.getString("industry_id")))
                        && (pay.isEmpty() || pay.equals(x.getString("payname")))));
                l.removeIf(j -> !kw.isEmpty() && !(j.getString("pname") + j.getString("company_name") + j.getString("workplace")).contains(kw));
                if (p("distance").equals("asc") || p("distance").equals("desc")) {
                    Comparator<JSONObject> c = Comparator.comparingDouble(j -> j.getString("distance").isEmpty() ? 0 : j.getDoubleValue("distance"));
                    l.sort(p("distance").equals("asc") ? c : c.reversed());
                } else {
                    newestFirst(l);
                }
                return ok(paged(l, page(1), PER));
            }
            case "index/position_detail": {
                JSONObject pos = position(p("id"));
                if (pos == null) {
                    return fail("职位不存在");
                }
                JSONObject c = company(pos.getString("uid"));
                JSONObject d = job(pos);
                d.put("describe", pos.getString("describe"));
                d.put("company_address", c.getString("company_address"));
                d.put("user_tel", c.getString("user_tel"));
                if (!p("distance").isEmpty()) {
                    d.put("distance", p("distance"));
                }
                d.put("other_position", jobs(where("positions", x -> x != pos && open(x) && x.getString("uid").equals(pos.getString("uid")))));
                boolean known = !uid.isEmpty() && !uid.equals("-1");
                d.put("type", known && first("browses", "uid", uid, "cid", c.getString("uid")) != null ? "2" : "1");
                d.put("collect_status", known && first("collects", "uid", uid, "pid", pos.getString("id")) != null ? "1" : "0");
                JSONObject app = known ? first("delivers", "uid", uid, "pid", pos.getString("id")) : null;
                d.put("deliver_status", app != null && !"4".equals(app.getString("status")) ? "1" : "0");
                d.put("info", app == null ? null : obj("status", app.getString("status"), "invite_time", app.getString("invite_time"),
                        "interview_addr", app.getString("interview_addr"), "content", app.getString("content")));
                return ok(d);
            }
            case "index/company_detail": {
                JSONObject c = company(uid);
                if (c == null) {
                    return fail("公司不存在");
                }
                JSONObject d = copy(c);
                d.put("count", String.valueOf(openCount(uid)));
                String viewer = p("id");
                d.put("status", first("browses", "uid", viewer, "cid", uid) != null ? "1" : "0");
                d.put("distance", distance(c.getString("lat"), c.getString("lng")));
                return ok(d);
            }
            case "index/company_position_list":
                return ok(paged(newestFirst(jobs(where("positions", x -> open(x) && uid.equals(x.getString("uid"))))), page(1), PER));
            case "index/industry":
                return ok(t("industries"));
            case "index/position_category":
                return ok(obj("list", t("categories")));
            case "index/salary_list":
                return ok(obj("list", t("salaries")));
            case "index/distance_list":
                return ok(obj("list", t("distances")));
            case "index/city_list": {
                JSONArray a = new JSONArray();
                for (JSONObject c : list("cities")) {
                    a.add(obj("id", c.getString("id"), "name", c.getString("name")));
                }
                return ok(obj("list", a));
            }
            case "index/area_list": {
                JSONObject c = first("cities", "name", p("city"));
                JSONArray a = new JSONArray();
                if (c != null) {
                    for (Object o : c.getJSONArray("areas")) {
                        a.add(obj("id", ((JSONObject) o).getString("id"), "name", ((JSONObject) o).getString("name")));
                    }
                }
                return ok(obj("list", a));
            }
            case "index/search":
                return ok(obj("list", t("keywords")));
            case "index/map_data": {
                Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
                for (JSONObject c : mapCompanies()) {
                    groups.computeIfAbsent(c.getString("coordinate_name"), x -> new ArrayList<>()).add(c);
                }
                JSONArray a = new JSONArray();
                for (Map.Entry<String, List<JSONObject>> e : groups.entrySet()) {
                    double la = 0, lo = 0;
                    for (JSONObject c : e.getValue()) {
                        la += c.getDoubleValue("lat") / e.getValue().size();
                        lo += c.getDoubleValue("lng") / e.getValue().size();
                    }
                    a.add(obj("lat", String.format(Locale.ROOT, "%.6f", la), "lng", String.format(Locale.ROOT, "%.6f", lo),
                            "count", String.valueOf(e.getValue().size()), "coordinate_name", e.getKey()));
                }
                return ok(obj("list", a), a.isEmpty() ? "暂无信息" : "成功");
            }
            case "index/map_info": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject c : mapCompanies()) {
                    if (p("coordinate_name").equals(c.getString("coordinate_name"))) {
                        l.add(obj("uid", c.getString("uid"), "company_name", c.getString("company_name"),
                                "count", String.valueOf(openCount(c.getString("uid"))), "distance", distance(c.getString("lat"), c.getString("lng")),
                                "logo", c.getString("logo"), "company_nature", c.getString("company_nature"), "company_scope", c.getString("company_scope")));
                    }
                }
                JSONObject pg = paged(l, page(1), PER);
                pg.put("list", pg.remove("data"));
                return ok(pg);
            }
            case "index/question":
                return ok(obj("list", t("help")));
            case "index/document": {
                JSONObject d = db.getJSONObject("documents").getJSONObject(p("type"));
                return d == null ? fail("文档不存在") : ok(d);
            }
            case "index/terrace_tel":
                return ok(obj("tel", db.getString("terrace_tel")));
            // ---------- 简历 ----------
            case "user/resume": {
                JSONObject cv = first("cvs", "uid", uid);
                if (cv == null) {
                    return fail("您还没有创建简历");
                }
                JSONObject d = copy(cv);
                String[] names = {"", "education", "work", "project", "position", "school", "skill", "info"};
                for (int i = 1; i < names.length; i++) {
                    String ty = String.valueOf(i);
                    d.put(names[i], where("cvitems", x -> uid.equals(x.getString("uid")) && ty.equals(x.getString("type"))));
                }
                return ok(d);
            }
            case "user/user_resume_info": {
                if (user() == null) {
                    return fail("请先登录");
                }
                JSONObject cv = first("cvs", "uid", uid);
                if (cv == null) {
                    cv = obj("id", nextId("cvs"), "uid", uid, "user_logo", "");
                    t("cvs").add(cv);
                }
                for (String f : new String[]{"user_name", "user_sex", "user_tel", "city", "work_time", "card_number", "birthday", "work_status", "evaluation"}) {
                    cv.put(f, p(f));
                }
                cv.put("high_education", p("education"));
                cv.put("refresh_time", now());
                String logo = store("user_logo");
                if (logo != null) {
                    cv.put("user_logo", logo);
                }
                return ok(obj("id", cv.getString("id")), "保存成功");
            }
            case "user/education_experience":
                return saveItem("1", "experience_time", p("entrance_time") + "~" + p("graduate_time"), "name", "education", "professional", "describe");
            case "user/work_experience":
                return saveItem("2", "experience_time", p("entry_time") + "~" + p("leave_time"), "name", "professional", "describe");
            case "user/project_experience":
                return saveItem("3", "experience_time", p("start_time") + "~" + p("end_time"), "project_name", "project_role", "describe");
            case "user/position_desired":
                return saveItem("4", "experience_time", "", "aname", "pname", "professional", "lowest_pay", "highest_pay", "payname");
            case "user/other_experience": {
                if (p("id").isEmpty()) {
                    JSONObject old = first("cvitems", "uid", uid, "type", p("type"));
                    if (old != null) {
                        r.params.put("id", old.getString("id"));
                    }
                }
                return saveItem(p("type"), "experience_time", "", "describe");
            }
            case "user/del_education_experience":
            case "user/del_work_experience":
            case "user/del_project_experience":
            case "user/del_position_desired":
                return removeOwned("cvitems");
            case "index/resume_whether": {
                String ty = first("cvs", "uid", uid) == null ? "1"
                        : first("cvitems", "uid", uid, "type", "1") == null || first("cvitems", "uid", uid, "type", "4") == null ? "2" : "3";
                return ok(obj("type", ty));
            }
            case "index/refresh_resume": {
                JSONObject cv = first("cvs", "uid", uid);
                if (cv == null) {
                    return fail("请先创建简历");
                }
                cv.put("refresh_time", now());
                return ok(null, "刷新成功");
            }
            // ---------- 投递、收藏、足迹、求职 ----------
            case "user/deliver_resume": {
                if (user() == null) {
                    return fail("请先登录");
                }
                JSONObject pos = position(p("pid"));
                if (pos == null) {
                    return fail("职位不存在");
                }
                if (!open(pos)) {
                    return fail("该职位已过期");
                }
                JSONObject app = first("delivers", "uid", uid, "pid", p("pid"));
                if (app != null && !"4".equals(app.getString("status"))) {
                    return fail("您已投递过该职位");
                }
                if (app == null) {
                    app = obj("id", nextId("delivers"), "uid", uid, "pid", p("pid"), "cid", pos.getString("uid"));
                    t("delivers").add(app);
                }
                app.put("status", "1");
                app.put("deliver_type", "1");
                app.put("content", "");
                app.put("create_time", now());
                return ok(null, "投递成功");
            }
            case "user/deliver_list": {
                List<JSONObject> mine = where("delivers", x -> uid.equals(x.getString("uid")));
                List<JSONObject> l = new ArrayList<>();
                int refuse = 0;
                for (JSONObject a : newestFirst(mine)) {
                    boolean rej = "4".equals(a.getString("status"));
                    refuse += rej ? 1 : 0;
                    if (rej == "1".equals(p("type")) && position(a.getString("pid")) != null) {
                        JSONObject j = job(position(a.getString("pid")));
                        j.put("id", a.getString("id"));
                        j.put("pid", a.getString("pid"));
                        j.put("status", a.getString("status"));
                        j.put("deliver_type", a.getString("deliver_type"));
                        j.put("create_time", a.getString("create_time"));
                        l.add(j);
                    }
                }
                return ok(obj("count_ing", String.valueOf(mine.size() - refuse), "count_refuse", String.valueOf(refuse), "list", paged(l, page(1), PER)));
            }
            case "user/collect": {
                if (user() == null) {
                    return fail("请先登录");
                }
                JSONObject c = first("collects", "uid", uid, "pid", p("source_id"));
                if (c != null) {
                    t("collects").remove(c);
                    return ok(obj("status", "0"), "已取消收藏");
                }
                if (position(p("source_id")) == null) {
                    return fail("职位不存在");
                }
                t("collects").add(obj("uid", uid, "pid", p("source_id"), "create_time", now()));
                return ok(obj("status", "1"), "收藏成功");
            }
            case "user/myCollect": {
                List<JSONObject> l = new ArrayList<>();
                if ("1".equals(p("type"))) {
                    List<JSONObject> cs = where("collects", x -> uid.equals(x.getString("uid")));
                    cs.sort(Comparator.comparing((JSONObject x) -> x.getString("create_time")).reversed());
                    for (JSONObject c : cs) {
                        if (position(c.getString("pid")) != null) {
                            l.add(job(position(c.getString("pid"))));
                        }
                    }
                }
                return ok(paged(l, page(1), PER));
            }
            case "user/delcollect":
                return removeIds("collects", "pid");
            case "user/record_browse": {
                if (user() == null) {
                    return fail("请先登录");
                }
                if (company(p("source_id")) == null) {
                    return fail("公司不存在");
                }
                JSONObject b = first("browses", "uid", uid, "cid", p("source_id"));
                if (b != null) {
                    b.put("create_time", now());
                    return json(obj("code", "0", "msg", "已查看过", "data", obj("status", "1")));
                }
                t("browses").add(obj("uid", uid, "cid", p("source_id"), "create_time", now()));
                return ok(obj("status", "1"), "查看成功");
            }
            case "user/browse": {
                List<JSONObject> l = new ArrayList<>();
                if ("1".equals(p("type"))) {
                    List<JSONObject> bs = where("browses", x -> uid.equals(x.getString("uid")));
                    bs.sort(Comparator.comparing((JSONObject x) -> x.getString("create_time")).reversed());
                    for (JSONObject b : bs) {
                        JSONObject c = company(b.getString("cid"));
                        l.add(obj("id", c.getString("uid"), "company_name", c.getString("company_name"), "logo", c.getString("logo"),
                                "company_nature", c.getString("company_nature"), "company_scope", c.getString("company_scope"),
                                "create_time", b.getString("create_time"), "lat", c.getString("lat"), "lng", c.getString("lng"),
                                "distance", distance(c.getString("lat"), c.getString("lng")), "workplace", c.getString("city") + c.getString("area")));
                    }
                }
                return ok(paged(l, page(1), PER));
            }
            case "user/del_deliver":
                return t("browses").removeIf(o -> uid.equals(((JSONObject) o).getString("uid")) && p("ids").equals(((JSONObject) o).getString("cid")))
                        ? ok(null, "删除成功") : fail("记录不存在");
            case "user/apply_job_list": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject o : newestFirst(where("posts", x -> uid.equals(x.getString("uid"))))) {
                    JSONObject q = copy(o);
                    q.put("position_title", o.getString("position_name"));
                    q.put("position_time", o.getString("create_time").substring(0, 10));
                    q.put("user_tel", o.getString("position_tel"));
                    l.add(q);
                }
                return ok(paged(l, page(1), PER));
            }
            case "user/apply_job": {
                if ((u = user()) == null) {
                    return fail("请先登录");
                }
                JSONObject q = p("id").isEmpty() ? null : first("posts", "id", p("id"), "uid", uid);
                if (q == null) {
                    q = obj("id", nextId("posts"), "uid", uid);
                    t("posts").add(q);
                }
                for (String f : new String[]{"position_name", "position_tel", "position_type", "position_pay", "position_city", "position_describe", "position_status"}) {
                    q.put(f, p(f));
                }
                if (p("position_tel").isEmpty()) {
                    q.put("position_tel", u.getString("user_tel"));
                }
                q.put("create_time", now());
                return ok(null, "发布成功");
            }
            case "user/del_apply_job":
                return removeOwned("posts");
            // ---------- 入职、考勤、请假、日志 ----------
            case "user/entry_work": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject e : where("employments", x -> uid.equals(x.getString("uid")))) {
                    JSONObject f = first("faces", "uid", uid, "cid", e.getString("cid"));
                    l.add(obj("id", e.getString("cid"), "company_name", e.getString("company_name"), "face_photo", f == null ? "" : f.getString("face_photo")));
                }
                return ok(paged(l, page(1), PER));
            }
            case "index/entry_company": {
                JSONArray a = new JSONArray();
                for (JSONObject e : where("employments", x -> uid.equals(x.getString("uid")))) {
                    a.add(obj("cid", e.getString("cid"), "company_name", e.getString("company_name")));
                }
                return ok(obj("list", a));
            }
            case "index/getcode":
                if (first("employments", "uid", uid, "cid", p("cid")) == null) {
                    return fail("您还未入职该公司");
                }
                return ok(obj("url", qr(obj("uid", uid, "cid", p("cid"), "time", now(), "lng", p("lng"), "lat", p("lat")).toJSONString())));
            case "user/attence":
                return ok(attendance(uid, p("cid"), p("attence_date")));
            case "user/get_user_face": {
                JSONObject f = first("faces", "uid", uid, "cid", p("cid"));
                JSONObject d = obj("face_photo", "", "face_photo1", "", "face_photo2", "", "face_photo3", "", "face_photo4", "");
                if (f != null) {
                    for (String key : new ArrayList<>(d.keySet())) {
                        d.put(key, f.getString(key) == null ? "" : f.getString(key));
                    }
                }
                return ok(d);
            }
            case "index/upload_face_imgs": {
                if (first("employments", "uid", uid, "cid", p("cid")) == null) {
                    return fail("您还未入职该公司");
                }
                for (int i = 0; i < 5; i++) {
                    String url = store("pic_" + i);
                    if (url != null) {
                        JSONObject f = first("faces", "uid", uid, "cid", p("cid"));
                        if (f == null) {
                            f = obj("uid", uid, "cid", p("cid"));
                            t("faces").add(f);
                        }
                        f.put(i == 0 ? "face_photo" : "face_photo" + i, url);
                        return ok(obj("face_photo", url), "上传成功");
                    }
                }
                return fail("请选择照片");
            }
            case "user/leave_list":
                return ok(paged(newestFirst(where("leaves", x -> uid.equals(x.getString("uid")) && p("cid").equals(x.getString("cid")))), page(1), PER));
            case "user/leave_apply":
                if (first("employments", "uid", uid, "cid", p("cid")) == null) {
                    return fail("您还未入职该公司");
                }
                if (p("leave_time").isEmpty() || p("content").isEmpty()) {
                    return fail("请填写请假时间和事由");
                }
                t("leaves").add(obj("id", nextId("leaves"), "uid", uid, "cid", p("cid"), "leave_status", "0",
                        "leave_time", p("leave_time"), "content", p("content"), "refuse", "", "create_time", now()));
                return ok(null, "提交成功");
            case "user/delete_leave":
                return removeOwned("leaves");
            case "user/work_log_list":
                return ok(paged(newestFirst(where("worklogs", x -> uid.equals(x.getString("uid")) && p("cid").equals(x.getString("cid")))), page(1), PER));
            case "user/work_log":
                if (p("content").isEmpty()) {
                    return fail("请输入日志内容");
                }
                t("worklogs").add(obj("id", nextId("worklogs"), "uid", uid, "cid", p("cid"), "content", p("content"),
                        "work_status", p("work_status"), "create_time", now()));
                return ok(null, "提交成功");
            case "user/del_work_log":
                return removeIds("worklogs", "id");
            case "user/mywork":
                return ok(first("workintros", "uid", uid, "cid", p("cid")));
            case "user/work": {
                JSONObject w = first("workintros", "uid", uid, "cid", p("cid"));
                if (w == null) {
                    w = obj("id", nextId("workintros"), "uid", uid, "cid", p("cid"));
                    t("workintros").add(w);
                }
                for (String f : new String[]{"company_name", "professional", "pay", "hour_pay", "work_address", "content", "work_time", "entry_time"}) {
                    w.put(f, p(f));
                }
                return ok(null, "保存成功");
            }
            // ---------- 钱包、工资 ----------
            case "user/wallet": {
                if ((u = user()) == null) {
                    return fail("用户不存在");
                }
                List<JSONObject> l = newestFirst(where("wallet", x -> uid.equals(x.getString("uid"))));
                int pg = Math.max(0, page(0));
                List<JSONObject> sub = l.subList(Math.min(l.size(), pg * PER), Math.min(l.size(), pg * PER + PER));
                return ok(obj("count", l.size(), "user_balance", u.getString("user_balance"), "user_tel", u.getString("user_tel"),
                        "list", new JSONArray(new ArrayList<>(sub))));
            }
            case "user/withdraw": {
                if ((u = user()) == null) {
                    return fail("用户不存在");
                }
                double amount, bal = u.getDoubleValue("user_balance");
                try {
                    amount = Double.parseDouble(p("amount"));
                } catch (Exception e) {
                    return fail("请输入提现金额");
                }
                if (amount <= 0 || amount > bal + 1e-9) {
                    return fail("提现金额不能超过余额");
                }
                String remark;
                if ("2".equals(p("type"))) {
                    if (p("openid").isEmpty()) {
                        return fail("请先授权微信");
                    }
                    remark = "提现到微信";
                } else {
                    if (p("account_num").isEmpty()) {
                        return fail("请输入提现账号");
                    }
                    if (!useCode(p("mobile"), "14", p("code"))) {
                        return fail("验证码错误或已过期");
                    }
                    remark = "提现到账户" + p("account_num");
                }
                // In this stub, no money is transferred to the WeChat openid or the account
                // number. Only the stored balance and a new wallet row change, whereas a real
                // withdrawal pays the amount out.
                String nb = String.format(Locale.ROOT, "%.2f", bal - amount);
                u.put("user_balance", nb);
                t("wallet").add(obj("id", nextId("wallet"), "uid", uid, "remark", remark, "amount", String.format(Locale.ROOT, "%.2f", amount),
                        "create_time", now(), "type", "2"));
                return ok(new JSONArray(Arrays.asList((Object) obj("result", nb))), "提现申请已提交");
            }
            case "user/mysalary": {
                JSONObject s = first("salaryrecs", "uid", uid, "cid", p("cid"));
                return ok(s == null ? null : salary(s));
            }
            case "user/edit_mysalary": {
                JSONObject s = first("salaryrecs", "uid", uid, "cid", p("cid"));
                if (s == null) {
                    s = obj("uid", uid, "cid", p("cid"));
                    t("salaryrecs").add(s);
                }
                for (String f : new String[]{"daily_wage", "work_day", "hour_wage", "overtime", "holiday_overtime", "reward", "allowance", "withhold", "other", "holiday_hour_wage"}) {
                    s.put(f, p(f).isEmpty() ? "0" : p(f));
                }
                return ok(salary(s), "保存成功");
            }
            // ---------- 消息 ----------
            case "index/newlist":
            case "index/punch_new_list": {
                String tab = k.equals("index/newlist") ? "1" : "2";
                int per;
                try {
                    per = Math.max(1, Integer.parseInt(p("per_page")));
                } catch (Exception e) {
                    per = PER;
                }
                List<JSONObject> l = newestFirst(where("notices", x -> uid.equals(x.getString("uid")) && tab.equals(x.getString("tab"))));
                JSONObject pg = paged(l, page(1), per);
                pg.put("count", l.size());
                return ok(obj("count", unread(uid, null), "count1", unread(uid, "1"), "count2", unread(uid, "2"), "list", pg));
            }
            case "index/detail": {
                JSONObject n = first("notices", "id", p("id"));
                if (n == null) {
                    return fail("消息不存在");
                }
                JSONObject d = copy(n);
                n.put("status", "1");
                return ok(d);
            }
            case "index/delnew":
                return removeIds("notices", "id");
            case "user/feedback":
                if (p("content").isEmpty()) {
                    return fail("请输入反馈内容");
                }
                t("feedback").add(obj("id", nextId("feedback"), "uid", uid, "content", p("content"), "create_time", now()));
                return ok(null, "感谢您的反馈");
            default:
                return null;
        }
    }

    /** 地图上的公司：所选城市、有在招职位，按行业 / 区域 / 距离筛选 */
    private List<JSONObject> mapCompanies() {
        String city = p("city"), ind = p("industry"), area = p("area"), range = p("range").replaceAll("[^0-9.]", "");
        return where("companies", c -> (city.isEmpty() || city.equals(c.getString("city")))
                && openCount(c.getString("uid")) > 0
                && (ind.isEmpty() || ind.equals(c.getString("industry_id")))
                && (area.isEmpty() || area.equals(c.getString("area")))
                && (range.isEmpty() || !distance(c.getString("lat"), c.getString("lng")).isEmpty()
                && Double.parseDouble(distance(c.getString("lat"), c.getString("lng"))) <= Double.parseDouble(range)));
    }

    private String saveItem(String type, String extraKey, String extraVal, String... fields) {
        if (user() == null) {
            return fail("请先登录");
        }
        JSONObject it = p("id").isEmpty() ? null : first("cvitems", "id", p("id"), "uid", p("uid"));
        if (it == null) {
            if (!p("id").isEmpty()) {
                return fail("记录不存在");
            }
            it = obj("id", nextId("cvitems"), "uid", p("uid"), "type", type, "create_time", now());
            t("cvitems").add(it);
        }
        for (String f : fields) {
            it.put(f, p(f));
        }
        if (!extraVal.isEmpty()) {
            it.put(extraKey, extraVal);
        }
        it.put("update_time", now());
        return ok(obj("id", it.getString("id")), "保存成功");
    }

    private String removeOwned(String table) {
        return t(table).removeIf(o -> ((JSONObject) o).getString("id").equals(p("id")) && p("uid").equals(((JSONObject) o).getString("uid")))
                ? ok(null, "删除成功") : fail("记录不存在");
    }

    /** 删除本人的、key 在逗号分隔的 ids 里的记录 */
    private String removeIds(String table, String key) {
        List<String> ids = Arrays.asList(p("ids").split(","));
        t(table).removeIf(o -> p("uid").equals(((JSONObject) o).getString("uid")) && ids.contains(((JSONObject) o).getString(key)));
        return ok(null, "删除成功");
    }

    /** 月考勤汇总 */
    private JSONObject attendance(String uid, String cid, String month) {
        String m = month.isEmpty() ? new SimpleDateFormat("yyyy-MM").format(new Date()) : month;
        List<JSONObject> days = where("punches", x -> uid.equals(x.getString("uid")) && cid.equals(x.getString("cid"))
                && x.getString("day").startsWith(m));
        List<JSONObject> work = new ArrayList<>(), normal = new ArrayList<>(), late = new ArrayList<>(),
                early = new ArrayList<>(), leave = new ArrayList<>(), absent = new ArrayList<>();
        for (JSONObject d : days) {
            if ("2".equals(d.getString("type"))) {
                leave.add(d);
                continue;
            }
            boolean any = false, isLate = false, isEarly = false;
            for (String s : SLOTS) {
                JSONArray a = d.getJSONArray(s);
                if (a != null && !a.isEmpty() && !a.getString(0).isEmpty()) {
                    any = true;
                    String st = a.size() > 1 ? a.getString(1) : "";
                    isLate |= st.contains("迟到");
                    isEarly |= st.contains("早退");
                }
            }
            if (!any) {
                absent.add(d);
                continue;
            }
            work.add(d);
            if (isLate) {
                late.add(d);
            }
            if (isEarly) {
                early.add(d);
            }
            if (!isLate && !isEarly) {
                normal.add(d);
            }
        }
        return obj("work_day", obj("work_count", "" + work.size(), "work_day_list", work),
                "normal_day", obj("normal_day_count", "" + normal.size(), "normal_day_list", normal),
                "late_day", obj("late_count", "" + late.size(), "late_day_list", late),
                "leave_early_day", obj("leave_early_count", "" + early.size(), "leave_early_list", early),
                "leave_day", obj("leave_count", "" + leave.size(), "leave_day_list", leave),
                "absence_day", obj("absence_count", "" + absent.size(), "absence_day_list", absent));
    }

    /** 工资：出勤天数与合计按客户端同样的公式算 */
    private JSONObject salary(JSONObject s) {
        JSONObject d = copy(s);
        String count = s.getString("work_day");
        if (count == null || count.isEmpty()) {
            count = attendance(s.getString("uid"), s.getString("cid"), "").getJSONObject("work_day").getString("work_count");
        }
        double c = Double.parseDouble(count);
        double total = c == 0 ? 0 : d.getDoubleValue("daily_wage") * c + d.getDoubleValue("hour_wage") * d.getDoubleValue("overtime")
                + d.getDoubleValue("holiday_hour_wage") * d.getDoubleValue("holiday_overtime") + d.getDoubleValue("reward")
                + d.getDoubleValue("allowance") + d.getDoubleValue("other") - d.getDoubleValue("withhold");
        d.put("count", count);
        d.put("work_day", count);
        d.put("salary", String.format(Locale.ROOT, "%.2f", total));
        return d;
    }
}
