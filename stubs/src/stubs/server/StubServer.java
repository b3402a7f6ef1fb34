// Stand-in for the vendor's servers that the app calls (account, cloud sync, community, firmware and
// app update, upload token and object store, MAC upload, score, feedback, AI and media pages, static
// web pages, shop): one small HTTP(S) server with in-memory state. The app's host names resolve to
// this machine through stubs/hosts (-Djdk.net.hosts.file) and its certificate is trusted through
// stubs/server/truststore.jks (-Djavax.net.ssl.trustStore).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Settings (system properties):
 * stubs.server.httpsPort (443), stubs.server.httpPort (80), stubs.server.aiPort (8020),
 * stubs.server.keystore (stubs/server/keystore.jks, password changeit),
 * stubs.server.appVersion (latest app version, 5.8.1), stubs.server.appUpdateMenu (the update's
 * "sellitemmenu" text, empty), stubs.server.firmware ("model:DFU|OTA:version[:force],..."),
 * stubs.server.scoreShowFrame (true), stubs.server.shopCatalog (stubs/server/shop.json).
 */
public final class StubServer {

    private static volatile long lastRequest;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpsServer httpsServer;
    private static HttpServer httpServer;
    private static HttpServer aiServer;
    private static ExecutorService executor;

    private StubServer() {
    }

    /** Starts the three listeners once; returns when they accept connections. */
    public static synchronized void start() {
        if (httpsServer != null) {
            return;
        }
        try {
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            httpsServer = HttpsServer.create(new InetSocketAddress(intSetting("httpsPort", 443)), 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            httpServer = HttpServer.create(new InetSocketAddress(intSetting("httpPort", 80)), 0);
            aiServer = HttpServer.create(new InetSocketAddress(intSetting("aiPort", 8020)), 0);
            for (HttpServer s : new HttpServer[]{httpsServer, httpServer, aiServer}) {
                s.createContext("/", StubServer::handle);
                s.setExecutor(executor);
                s.start();
            }
            Sites.configure();
            log("listening: https " + httpsServer.getAddress().getPort() + ", http "
                    + httpServer.getAddress().getPort() + ", ai/media " + aiServer.getAddress().getPort());
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("server stand-in failed to start", e);
        }
    }

    public static synchronized void stop() {
        for (HttpServer s : new HttpServer[]{httpsServer, httpServer, aiServer}) {
            if (s != null) {
                s.stop(0);
            }
        }
        httpsServer = null;
        httpServer = null;
        aiServer = null;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Forgets every account, token, code, synced item, file and message. */
    public static synchronized void reset() {
        Accounts.reset();
        CloudData.reset();
        Community.reset();
        Sites.reset();
    }

    /** Lets the ids of synced items run on by count, so that an account's ids differ from a phone's own. */
    public static void skipIds(int count) {
        CloudData.skipIds(count);
    }

    /** The last verification code sent to a phone number or email address, or null. */
    public static String lastCode(String target) {
        return Accounts.lastCode(target);
    }

    /** Makes a token that login handed out invalid, as when it runs out. */
    public static void expireToken(String token) {
        Accounts.expireToken(token);
    }

    /** Makes every token of an account (id, email or phone) invalid. */
    public static void expireTokens(String account) {
        Accounts.expireTokens(account);
    }

    /** Publishes a firmware version for a device model (as the stubs.server.firmware setting does). */
    public static void putFirmware(String deviceModel, String updateType, String version, boolean force) {
        Sites.putFirmware(deviceModel, updateType, version, force);
    }

    /** Adds an effect to the system DMX library that getSysDmx hands out: its name and file address. */
    public static void putSystemDmx(String name, String fileUrl) {
        JsonObject e = new JsonObject();
        e.addProperty("effctlibName", name);
        e.addProperty("effectType", 50);
        e.addProperty("dmxType", 1);
        e.addProperty("effectString", fileUrl);
        e.addProperty("addtime", now());
        CloudData.addSystemDmxEffect(e);
    }

    /** Same, with the effect's file stored in the object store under DMX/fileName (its https address). */
    public static void putSystemDmx(String name, String fileName, byte[] file) {
        Sites.putObject("DMX/" + fileName, file);
        putSystemDmx(name, "https://oss.example/DMX/" + fileName);
    }

    /** The feedback forms the app sent (Feedback/SaveFeedback), oldest first. */
    public static java.util.List<java.util.Map<String, String>> feedback() {
        return Sites.feedback();
    }

    /** True when no request has come in for this long (the app's syncs have ended). */
    public static boolean quietFor(long millis) {
        return System.currentTimeMillis() - lastRequest >= millis;
    }

    /** The synced data the server holds for an account (id, email or phone), or null: see CloudData.snapshot. */
    public static JsonObject cloudData(String account) {
        Accounts.Account a = Accounts.find(account);
        return a == null ? null : CloudData.snapshot(a);
    }

    /**
     * Files a community notification for an account (id, email or phone), as the community does when
     * someone follows, comments or the service replies; group is "interaction" or "system". Returns
     * the notification id.
     */
    public static String postNotification(String account, String group, String event, String content,
                                          Integer postId, String fromName) {
        return Community.notify(account, group, event, content, postId, fromName);
    }

    // ---- dispatch ----

    private static void handle(HttpExchange ex) {
        lastRequest = System.currentTimeMillis();
        Resp resp;
        Req req = null;
        try {
            req = new Req(ex);
            resp = route(req);
            if (resp == null) {
                resp = Resp.text(404, "Not Found");
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            resp = Resp.text(500, "Server Error");
        }
        log(ex.getRequestMethod() + " " + (req != null ? req.host + req.path : ex.getRequestURI().toString())
                + " -> " + resp.status);
        try {
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", resp.contentType);
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
            if (!head && resp.body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(resp.body);
                }
            }
        } catch (IOException e) {
            log("write failed: " + e);
        } finally {
            ex.close();
        }
    }

    private static Resp route(Req r) throws Exception {
        String p = r.path;
        switch (r.host) {
            case "cloud.example":
                return CloudData.handle(r);
            case "app.example":
            case "app-cn.lightvendor.example":
                if (p.startsWith("/appserver/Device/")) {
                    return CloudData.handleLegacyDevice(r);
                }
                if (p.startsWith("/appserver/Feedback/")) {
                    return Sites.handleFeedback(r);
                }
                Resp account = Accounts.handle(r);
                return account != null ? account : Sites.page(r);
            case "app.vendor.example":
            case "appserver.example":
                return p.startsWith("/appserver/Device/") ? CloudData.handleLegacyDevice(r) : Sites.page(r);
            case "upload.example":
                return Sites.handleStsToken(r);
            case "oss.example":
            case "lightdmx.oss.example":
                return Sites.handleObjectStore(r);
            case "support.lightvendor.example":
                return Sites.handleUpdates(r);
            case "devices.example":
                return Sites.handleMacUpload(r);
            case "community.example":
                return Community.handle(r);
            case "shop.example":
                return Sites.handleShop(r);
            default:
                return Sites.page(r);
        }
    }

    // ---- settings, log, time ----

    static String setting(String name, String def) {
        return System.getProperty("stubs.server." + name, def);
    }

    static int intSetting(String name, int def) {
        return Integer.parseInt(setting(name, String.valueOf(def)));
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static SSLContext sslContext() throws Exception {
        String path = setting("keystore", "stubs/server/keystore.jks");
        File file = new File(path);
        if (!file.isFile()) {
            // The tests run from the project root; fall back to the trust store's folder.
            String trust = System.getProperty("javax.net.ssl.trustStore");
            if (trust != null) {
                file = new File(new File(trust).getParentFile(), "keystore.jks");
            }
        }
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- the vendor's JSON envelopes ----

    /** The account/cloud envelope: CODE, respCode, Message, resultStatus, Data. */
    static Resp envelope(String code, String respCode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        boolean ok = ("200".equals(code) || "201".equals(code)) && "0".equals(respCode);
        o.addProperty("CODE", code);
        o.addProperty("respCode", respCode);
        o.addProperty("Message", message);
        o.addProperty("resultStatus", ok);
        if (data != null) {
            o.add("Data", data);
        }
        return Resp.json(o);
    }

    static Resp ok(JsonElement data) {
        return envelope("200", "0", "success", data);
    }

    static Resp fail(String code, String respCode, String message) {
        return envelope(code, respCode, message, null);
    }

    // ---- request and response ----

    static final class Req {
        final HttpExchange ex;
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        private JsonObject json;
        private Map<String, String> form;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            String h = ex.getRequestHeaders().getFirst("Host");
            h = h == null ? "" : h.toLowerCase(Locale.ROOT);
            int colon = h.indexOf(':');
            this.host = colon >= 0 ? h.substring(0, colon) : h;
            // "http://devices.example//bluetoothlight/..." arrives as "//bluetoothlight/...", which
            // URI would read as an authority: take the raw target and fold the doubled slash.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            target = q >= 0 ? target.substring(0, q) : target;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                int slash = target.indexOf('/', target.indexOf("//") + 2);
                target = slash >= 0 ? target.substring(slash) : "/";
            }
            this.path = target.replaceAll("/{2,}", "/");
            this.query = parsePairs(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                this.body = readAll(in);
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String contentType() {
            String t = header("Content-Type");
            return t == null ? "" : t.toLowerCase(Locale.ROOT);
        }

        /** The body as JSON; an empty or non-JSON body reads as an empty object. */
        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) {
                    json = JsonParser.parseString(s).getAsJsonObject();
                } else if (contentType().contains("x-www-form-urlencoded")) {
                    form().forEach(json::addProperty);
                }
            }
            return json;
        }

        Map<String, String> form() {
            if (form == null) {
                form = parsePairs(new String(body, StandardCharsets.UTF_8));
            }
            return form;
        }

        /** A body field, whether the body is JSON or a form. */
        String field(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
    }

    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(JsonElement e) {
            return new Resp(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(int status, String text) {
            return new Resp(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Resp html(String html) {
            return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Resp bytes(String contentType, byte[] data) {
            return new Resp(200, contentType, data);
        }
    }

    static Map<String, String> parsePairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq >= 0 ? pair.substring(0, eq) : pair;
            String v = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String escapeHtml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
