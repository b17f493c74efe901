// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle.simple;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.Kalle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One request in flight: HTTP on a worker thread, callbacks posted to the main thread. */
public final class Call implements Runnable {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "kalle-worker");
        t.setDaemon(true);
        return t;
    });
    private static final List<Call> CALLS = new ArrayList<>();

    private final RequestApi<?> request;
    private final Callback<Object, Object> callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    @SuppressWarnings("unchecked")
    private Call(RequestApi<?> request, Callback<?, ?> callback) {
        this.request = request;
        this.callback = (Callback<Object, Object>) callback;
    }

    static void enqueue(RequestApi<?> request, Callback<?, ?> callback) {
        Call call = new Call(request, callback);
        synchronized (CALLS) {
            CALLS.add(call);
        }
        call.handler.post(call.callback::onStart);
        EXECUTOR.execute(call);
    }

    public static void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (CALLS) {
            for (Call c : CALLS) {
                if (tag.equals(c.request.tag)) {
                    c.canceled = true;
                    HttpURLConnection conn = c.connection;
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        SimpleResponse<Object, Object> response = null;
        Exception error = null;
        if (!canceled) {
            try {
                response = execute();
            } catch (Exception e) {
                error = e;
            }
        }
        final SimpleResponse<Object, Object> r = response;
        final Exception e = error;
        handler.post(() -> {
            synchronized (CALLS) {
                CALLS.remove(this);
            }
            if (canceled) {
                callback.onCancel();
            } else if (e != null) {
                callback.onException(e);
            } else {
                callback.onResponse(r);
            }
            callback.onEnd();
        });
    }

    private SimpleResponse<Object, Object> execute() throws Exception {
        boolean get = "GET".equals(request.method);
        String form = formBody();
        String url = encodeUrl(request.url);
        if (get && form.length() > 0) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + form;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        connection = conn;
        try {
            // These timeouts are fixed in this stub, whereas Kalle takes its connect and read
            // timeouts from KalleConfig.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(request.method);
            if (!get) {
                conn.setDoOutput(true);
                if (request.files.isEmpty()) {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                } else {
                    writeMultipart(conn);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            return Kalle.getConfig().getConverter().convert(callback.getSucceed(), callback.getFailed(), code, body);
        } finally {
            conn.disconnect();
        }
    }

    private String formBody() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String[] p : request.params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
        }
        return sb.toString();
    }

    private void writeMultipart(HttpURLConnection conn) throws Exception {
        String boundary = "----kalle" + System.nanoTime();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            for (String[] p : request.params) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0]
                        + "\"\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n" + p[1] + "\r\n")
                        .getBytes(StandardCharsets.UTF_8));
            }
            for (Object[] f : request.files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0]
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type) + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(file)) {
                    out.write(readAll(in));
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Percent-encodes spaces and non-ASCII characters that callers put into the URL unencoded. */
    private static String encodeUrl(String url) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); ) {
            int cp = url.codePointAt(i);
            int n = Character.charCount(cp);
            if (cp > 0x7e || cp == ' ') {
                for (byte b : url.substring(i, i + n).getBytes(StandardCharsets.UTF_8)) {
                    sb.append('%').append(String.format("%02X", b & 0xff));
                }
            } else {
                sb.appendCodePoint(cp);
            }
            i += n;
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) != -1; ) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }
}
