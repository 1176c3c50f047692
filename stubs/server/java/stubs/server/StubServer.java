// Stand-in for the app's REST server: the API, the H5 pages and an object store for OSS uploads, on 127.0.0.1.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final String BUCKET = "field-service";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final State state = State.load();
    private final Api api = new Api(state);
    private final Pages pages = new Pages(state);

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the seed data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live data; hold its lock while reading it. */
    public State state() {
        return state;
    }

    /** The SMS code last sent to phone, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            State.Sms m = state.sms.get(phone);
            return m == null ? null : m.code;
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.err.println("stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI(); // a request line "PUT //key" parses as authority + path
            String path = uri.getAuthority() == null ? uri.getPath() : "//" + uri.getAuthority() + uri.getPath();
            if (path.startsWith("/study/")) path = path.substring(6); // the study environment serves the same API
            String[] seg = path.substring(1).split("/", -1);
            if (seg[0].equals("H5_V2") && seg.length > 1) {
                String html = pages.page(seg[1], pairs(seg, 2));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? "<h1>Not found</h1>" : html);
            } else if (seg[0].endsWith(".html")) {
                api(ex, seg);
            } else {
                object(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String[] seg) throws IOException {
        Api.Call c = new Api.Call();
        c.p = pairs(seg, 1);
        c.userId = cookie(ex, "user_userId");
        c.host = ex.getRequestHeaders().getFirst("Host");
        String text = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        try {
            c.body = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            send(ex, 200, "application/json; charset=utf-8", "{\"statusCode\":666,\"msg\":\"body is not JSON\"}");
            return;
        }
        String answer = api.handle(seg[0], c);
        if (answer == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no endpoint " + seg[0]);
            return;
        }
        if (c.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", c.setCookie);
        send(ex, 200, "application/json; charset=utf-8", answer);
    }

    /**
     * OSS-style objects: PUT stores the body under the key, GET and HEAD serve it back. Accepted forms: /bucket/key,
     * /oss/key, /key and //key (what OSS SDK 2.9.5 sends for a name host and for an IP host), and Host "bucket.*" + /key.
     */
    private void object(HttpExchange ex, String path) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String key = path.replaceFirst("^/+", "");
        if (host == null || !host.startsWith(BUCKET + ".")) {
            if (key.startsWith("oss/")) key = key.substring(4);
            if (key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
        }
        String method = ex.getRequestMethod();
        if (method.equals("PUT")) {
            Headers h = ex.getRequestHeaders();
            if (!api.ossAllowed(h.getFirst("Authorization"), h.getFirst("x-oss-security-token"))) {
                ossError(ex, 403, "InvalidAccessKeyId", "credentials missing, unknown or expired");
                return;
            }
            byte[] data = read(ex.getRequestBody());
            synchronized (state) {
                state.objects.put(key, data);
                state.objectTypes.put(key, h.getFirst("Content-Type"));
            }
            ex.getResponseHeaders().add("ETag", "\"" + State.md5(data).toUpperCase() + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
            send(ex, 200, null, new byte[0]);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            byte[] data;
            String type;
            synchronized (state) {
                data = state.objects.get(key);
                type = state.objectTypes.get(key);
            }
            if (data == null) {
                ossError(ex, 404, "NoSuchKey", "no object " + key);
                return;
            }
            ex.getResponseHeaders().add("ETag", "\"" + State.md5(data).toUpperCase() + "\"");
            // The whole object is always sent and any Range header is ignored, whereas OSS answers
            // a valid Range request with 206 and only the requested bytes.
            send(ex, 200, type == null ? "application/octet-stream" : type, method.equals("HEAD") ? new byte[0] : data);
        } else {
            // Only PUT, GET and HEAD are served here, so a DELETE gets 405, whereas OSS deletes
            // the object on DELETE.
            ossError(ex, 405, "MethodNotAllowed", method + " is not supported");
        }
    }

    private void ossError(HttpExchange ex, int status, String code, String message) throws IOException {
        send(ex, status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + Pages.esc(message) + "</Message><RequestId>" + Long.toHexString(System.nanoTime()) + "</RequestId></Error>");
    }

    /** Path segments from index from on, read as key/value pairs. */
    private static Map<String, String> pairs(String[] seg, int from) {
        Map<String, String> p = new HashMap<>();
        for (int i = from; i + 1 < seg.length; i += 2) p.put(seg[i], seg[i + 1]);
        return p;
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String part : header.split(";")) {
                String kv = part.trim();
                if (kv.startsWith(name + "=")) return kv.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
