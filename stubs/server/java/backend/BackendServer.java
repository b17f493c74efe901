// Backend replacement server written for this project (replaces the app's remote backend): HTTP on
// 127.0.0.1:80 and HTTPS on 127.0.0.1:443, request parsing, file serving and the entry points for tests.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static BackendServer instance;
    private final Api api = new Api();
    private HttpServer http, https;
    private final List<String> urls = new ArrayList<>();

    /** 启动服务器（幂等） */
    public static synchronized BackendServer start() {
        if (instance == null) {
            // 另一个 Robolectric 沙箱（另一类加载器）的服务器先让出端口
            Object other = System.getProperties().get("backend.stop");
            if (other instanceof Runnable) ((Runnable) other).run();
            BackendServer s = new BackendServer();
            s.open();
            instance = s;
            System.getProperties().put("backend.stop", (Runnable) BackendServer::stop);
        }
        return instance;
    }

    /** 停止监听（测试"服务器不可用"）；之后 start()/get() 重新启动 */
    public static synchronized void stop() {
        if (instance != null) {
            for (HttpServer s : new HttpServer[]{instance.http, instance.https}) {
                if (s != null) s.stop(0);
            }
            instance = null;
        }
    }

    public static BackendServer get() {
        return start();
    }

    /** 数据恢复为 seed.json */
    public synchronized void reset() {
        synchronized (api) {
            api.reset();
            urls.clear();
        }
    }

    /** 自上次 reset 起收到的请求地址（路径?查询串），供测试查看 */
    public List<String> urls() {
        synchronized (api) {
            return new ArrayList<>(urls);
        }
    }

    /** 最近一次发给该手机号和类型的验证码，没有则 null */
    public static String smsCode(String phone, String type) {
        BackendServer s = get();
        synchronized (s.api) {
            return s.api.smsCode(phone, type);
        }
    }

    /** 存储中的一张表（users, delivers, collects, notices ...），供测试查看 */
    public JSONArray table(String name) {
        synchronized (api) {
            return api.t(name);
        }
    }

    /** 存储中的一个对象（version, documents ...），供测试修改 */
    public JSONObject record(String name) {
        synchronized (api) {
            return api.o(name);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[backend] running; Ctrl-C to stop");
        Thread.currentThread().join();
    }

    private void open() {
        api.reset();
        try {
            http = serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50), "backend-http");
            System.out.println("[backend] http on 127.0.0.1:80");
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot listen on port 80", e);
        }
        String ks = System.getProperty("stub.tls.keystore",
                System.getProperty("javax.net.ssl.trustStore", "target/stub-tls.jks"));
        String pw = System.getProperty("stub.tls.password",
                System.getProperty("javax.net.ssl.trustStorePassword", "stubtls"));
        if (!new File(ks).isFile()) {
            System.out.println("[backend] no key store " + ks + ": https disabled (run mvn test-compile)");
            return;
        }
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, pw.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, pw.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // 先建一次引擎：JDK 的 TLS 表在 Robolectric 把 Conscrypt 排到首位之前初始化
            ssl.createSSLEngine();
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            this.https = serve(https, "backend-https");
            System.out.println("[backend] https on 127.0.0.1:443");
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot start https", e);
        }
    }

    /** 所有路径交给 handle，在守护线程上应答，并开始监听 */
    private HttpServer serve(HttpServer s, String threadName) {
        s.createContext("/", this::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        }));
        s.start();
        return s;
    }

    /** 一个请求：主机、路径、参数（查询串 + 表单 + multipart 文本）、上传的文件 */
    static class Req {
        String method, host, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
    }

    /** 二进制应答 */
    static class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            r.path = ex.getRequestURI().getRawPath();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/form-data")) {
                parseMultipart(body, ct, r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), r.params);
            }
            System.out.println("[backend] " + r.method + " " + r.host + r.path + " " + r.params.keySet()
                    + (r.files.isEmpty() ? "" : " files" + r.files.keySet()));
            Object out;
            synchronized (api) {
                urls.add(r.path + "?" + ex.getRequestURI().getRawQuery());
                out = api.handle(r);
            }
            if (out == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        "{\"code\":\"0\",\"msg\":\"not found\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Blob) {
                send(ex, 200, ((Blob) out).type, ((Blob) out).bytes);
            } else {
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            into.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    /** 未编码的 UTF-8 字节到达时被当作 Latin-1 字符读入：先还原成 %XX 再解码 */
    private static String decode(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c < 0x80) {
                b.append(c);
            } else {
                for (byte x : String.valueOf(c).getBytes(c < 0x100 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8)) {
                    b.append('%').append(String.format("%02X", x & 0xff));
                }
            }
        }
        try {
            return URLDecoder.decode(b.toString(), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String ct, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) {
            return;
        }
        String s = new String(body, StandardCharsets.ISO_8859_1);
        Pattern namePat = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
        Pattern filePat = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : s.split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher nm = namePat.matcher(head);
            if (!nm.find()) {
                continue;
            }
            Matcher fm = filePat.matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fm.find()) {
                if (bytes.length > 0) {
                    r.files.put(nm.group(1), bytes);
                    r.fileNames.put(nm.group(1), fm.group(1));
                }
            } else {
                r.params.put(nm.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
