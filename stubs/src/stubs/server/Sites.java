// Stand-in for the vendor's other servers: the upload token (upload.example) and the object store
// it points at (oss.example), firmware and app update (support.lightvendor.example), MAC upload
// (devices.example), feedback (app.example/appserver/Feedback), the shop storefront (shop.example),
// the AI assistant and media pages (ai.example:8020, media.example:8020), the community web app
// (webapp.example, portal.example) and the static pages (agreements, guides, manuals).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.Accounts.Account;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import static stubs.server.Accounts.str;

final class Sites {

    private static final String OSS_HOST = "oss.example";
    private static final String OSS_BUCKET = "lightdmx";
    private static final String FIRMWARE_FILES = "/bluetoothlight/app/v1/home/devices/files/";
    private static final String APP_FILES = "/bluetoothlight/app/v1/home/system/files/";

    private static final class Firmware {
        final String model;
        final String updateType;
        final String version;
        final boolean force;
        final byte[] file;
        final String fileName;

        Firmware(String model, String updateType, String version, boolean force, byte[] file) {
            this.model = model;
            this.updateType = updateType;
            this.version = version;
            this.force = force;
            this.file = file;
            this.fileName = (model + "-" + version).replaceAll("[^A-Za-z0-9._-]", "_")
                    + ("DFU".equals(updateType) ? ".zip" : ".bin");
        }
    }

    private static final Map<String, byte[]> OBJECTS = new HashMap<>();
    private static final Map<String, Long> STS_TOKENS = new HashMap<>();
    private static final Map<String, Firmware> FIRMWARE = new LinkedHashMap<>();
    private static final Map<String, JsonObject> MACS = new LinkedHashMap<>();
    private static final List<Map<String, String>> FEEDBACK = new ArrayList<>();
    private static final Map<String, JsonObject> CHECKOUTS = new HashMap<>();

    private Sites() {
    }

    static synchronized void reset() {
        OBJECTS.clear();
        STS_TOKENS.clear();
        FIRMWARE.clear();
        MACS.clear();
        FEEDBACK.clear();
        CHECKOUTS.clear();
        configure();
    }

    /** Reads the firmware setting: "model:DFU|OTA:version[:force],...". */
    static synchronized void configure() {
        String setting = StubServer.setting("firmware", "");
        for (String entry : setting.split(",")) {
            String[] f = entry.trim().split(":");
            if (f.length >= 3) {
                putFirmware(f[0], f[1], f[2], f.length > 3 && "force".equals(f[3]));
            }
        }
    }

    /** Publishes a firmware version for a device model; the package is built from the model and version. */
    static synchronized void putFirmware(String model, String updateType, String version, boolean force) {
        byte[] image = ("FIRMWARE " + model + " " + version + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] file = "DFU".equals(updateType) ? dfuPackage(image) : image;
        FIRMWARE.put(model + "/" + updateType, new Firmware(model, updateType, version, force, file));
        StubServer.log("firmware " + model + " " + updateType + " " + version + (force ? " (forced)" : ""));
    }

    /** A Nordic DFU package: manifest, init packet and application image. */
    private static byte[] dfuPackage(byte[] image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("manifest.json"));
                zip.write(("{\"manifest\":{\"application\":{\"bin_file\":\"application.bin\","
                        + "\"dat_file\":\"application.dat\"}}}").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("application.dat"));
                zip.write(new byte[]{0x12, (byte) image.length});
                zip.putNextEntry(new ZipEntry("application.bin"));
                zip.write(image);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- upload token and object store ----

    static Resp handleStsToken(Req r) {
        if (!r.path.endsWith("/upload/getStsToken")) {
            return null;
        }
        JsonObject b = r.json();
        JsonObject common = b.has("CommonParam") ? b.getAsJsonObject("CommonParam") : new JsonObject();
        Account a = Accounts.byToken(str(common, "AccessToken"));
        if (a == null || a != Accounts.find(str(b, "emailName"))) {
            return StubServer.fail("406", "10003", "Invalid token");
        }
        String sts = UUID.randomUUID().toString().replace("-", "");
        long expires = System.currentTimeMillis() + 3600_000L;
        synchronized (Sites.class) {
            STS_TOKENS.put(sts, expires);
        }
        JsonObject d = new JsonObject();
        d.addProperty("stsToken", sts);
        d.addProperty("accessKeyId", "STS." + a.id);
        d.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        // http: the OSS SDK refuses an https endpoint whose host counts as numeric, and on the test JVM
        // (names resolved from stubs/hosts) every host name does; the files' addresses stay https.
        d.addProperty("endpoint", "http://" + OSS_HOST);
        d.addProperty("bucketName", OSS_BUCKET);
        d.addProperty("bucketDomain", OSS_HOST);
        d.addProperty("expirationTime", expires);
        return StubServer.ok(d);
    }

    /** Stores an object in the bucket under this key, as the operator's upload does. */
    static synchronized void putObject(String key, byte[] data) {
        OBJECTS.put(key, data);
    }

    /**
     * Objects by key in the one bucket: addressed in the path (oss.example/lightdmx/key, the SDK), in the
     * host (lightdmx.oss.example/key) or on the bucket's domain (oss.example/key, the files' addresses).
     */
    static Resp handleObjectStore(Req r) {
        String key = r.path.substring(1);
        if (key.startsWith(OSS_BUCKET + "/")) {
            key = key.substring(OSS_BUCKET.length() + 1);
        }
        synchronized (Sites.class) {
            if ("PUT".equals(r.method) || "POST".equals(r.method)) {
                String sts = r.header("x-oss-security-token");
                Long expires = sts == null ? null : STS_TOKENS.get(sts);
                // Uploads are accepted on the security token alone, if it was issued here and has
                // not expired, and the request's signature is never checked, whereas the OSS
                // service also verifies the signature made with the access key secret.
                if (expires == null || expires < System.currentTimeMillis()) {
                    return new Resp(403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error>"
                            + "<Code>InvalidAccessKeyId</Code><Message>The security token is not valid.</Message>"
                            + "</Error>").getBytes(StandardCharsets.UTF_8));
                }
                OBJECTS.put(key, r.body);
                StubServer.log("object stored: " + key + " (" + r.body.length + " bytes)");
                Resp resp = new Resp(200, "application/xml", new byte[0]);
                // The ETag here is the body's Java array hash code in uppercase hex, whereas OSS
                // returns the uppercase hex MD5 of the content for a simple upload, so a client
                // that compares the ETag with its own MD5 will see a mismatch.
                resp.headers.put("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(r.body)).toUpperCase() + "\"");
                resp.headers.put("x-oss-request-id", UUID.randomUUID().toString());
                return resp;
            }
            byte[] data = OBJECTS.get(key);
            if (data == null) {
                return new Resp(404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error>"
                        + "<Code>NoSuchKey</Code><Message>The specified key does not exist.</Message>"
                        + "</Error>").getBytes(StandardCharsets.UTF_8));
            }
            Resp resp = Resp.bytes("application/octet-stream", data);
            resp.headers.put("x-oss-request-id", UUID.randomUUID().toString());
            return resp;
        }
    }

    // ---- firmware and app update ----

    static Resp handleUpdates(Req r) {
        String p = r.path;
        synchronized (Sites.class) {
            if (p.equals("/bluetoothlight/app/v1/home/devices/version")) {
                Firmware fw = FIRMWARE.get(r.query.get("deviceModel") + "/" + r.query.get("updateType"));
                if (fw == null) {
                    return update(false, "404", "No firmware for this model", null);
                }
                JsonObject d = new JsonObject();
                d.addProperty("versionCode", fw.version);
                d.addProperty("packageSize", fw.file.length);
                d.addProperty("developer", "vendor");
                d.addProperty("downloadUrl", "https://support.lightvendor.example" + FIRMWARE_FILES + fw.fileName);
                d.addProperty("downloadTimes", 0);
                d.addProperty("updateLog", fw.model + " firmware " + fw.version);
                d.addProperty("marketDate", StubServer.now());
                d.addProperty("createDate", StubServer.now());
                d.addProperty("packageName", fw.fileName);
                d.addProperty("firmwareEncrypt", "");
                d.addProperty("updateType", fw.updateType);
                d.addProperty("sellitemmenu", fw.force ? "强制升级" : "");
                return update(true, null, null, d);
            }
            if (p.startsWith(FIRMWARE_FILES)) {
                String name = p.substring(FIRMWARE_FILES.length());
                for (Firmware fw : FIRMWARE.values()) {
                    if (fw.fileName.equals(name)) {
                        return Resp.bytes("application/octet-stream", fw.file);
                    }
                }
                return null;
            }
        }
        String version = StubServer.setting("appVersion", "5.8.1");
        if (p.equals("/bluetoothlight/app/v1/home/system/version")) {
            JsonObject d = new JsonObject();
            d.addProperty("versionId", 1);
            d.addProperty("osType", r.query.get("osType"));
            d.addProperty("appName", "app");
            d.addProperty("versionCode", version);
            d.addProperty("updateLog", "Version " + version);
            d.addProperty("downloadUrl", "https://support.lightvendor.example" + APP_FILES + "app-" + version + ".apk");
            d.addProperty("packageSize", String.valueOf(appPackage(version).length));
            d.addProperty("maintenanceStatus", false);
            d.addProperty("appPackageEncrypt", "");
            d.addProperty("createTime", StubServer.now());
            d.addProperty("updateTime", StubServer.now());
            d.addProperty("curMaintenanceStatus", "0");
            d.addProperty("appSource", r.query.get("appSource"));
            d.addProperty("sellitemmenu", StubServer.setting("appUpdateMenu", ""));
            return update(true, null, null, d);
        }
        if (p.equals(APP_FILES + "app-" + version + ".apk")) {
            return Resp.bytes("application/vnd.android.package-archive", appPackage(version));
        }
        return page(r);
    }

    private static byte[] appPackage(String version) {
        return ("APK " + version + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** The update envelope: resultStatus, errorCode, errorMessage, resultData. */
    private static Resp update(boolean ok, String errorCode, String errorMessage, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultStatus", ok);
        o.addProperty("errorCode", errorCode);
        o.addProperty("errorMessage", errorMessage);
        o.add("resultData", data);
        return Resp.json(o);
    }

    // ---- MAC upload and feedback ----

    static Resp handleMacUpload(Req r) {
        if (!r.path.equals("/bluetoothlight/web/devices/import")) {
            return null;
        }
        JsonObject b = r.json();
        JsonArray list = b.has("deviceList") && b.get("deviceList").isJsonArray() ? b.getAsJsonArray("deviceList") : new JsonArray();
        int added = 0;
        synchronized (Sites.class) {
            for (int i = 0; i < list.size(); i++) {
                JsonObject d = list.get(i).getAsJsonObject();
                String mac = str(d, "deviceCode");
                if (mac != null && MACS.put(mac.toUpperCase(), d) == null) {
                    added++;
                }
            }
        }
        StubServer.log("MAC upload: " + list.size() + " devices, " + added + " new");
        if (list.size() == 0) {
            return update(false, "400", "deviceList is empty", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("resultStatus", true);
        o.add("errorCode", null);
        o.add("errorMessage", null);
        o.addProperty("resultData", String.valueOf(added));
        return Resp.json(o);
    }

    static synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    static Resp handleFeedback(Req r) {
        if (!r.path.equals("/appserver/Feedback/SaveFeedback")) {
            return null;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        if (r.contentType().startsWith("multipart/")) {
            Multipart.parse(r).parts.forEach((k, v) -> fields.put(k, new String(v.data, StandardCharsets.UTF_8)));
        } else {
            fields.putAll(r.form());
        }
        if (fields.getOrDefault("FeedbackContent", "").trim().isEmpty()) {
            return StubServer.fail("404", "10001", "Feedback content is empty");
        }
        synchronized (Sites.class) {
            FEEDBACK.add(fields);
        }
        StubServer.log("feedback from " + fields.get("emailName") + ": " + fields.get("FeedbackContent"));
        return StubServer.ok(null);
    }

    // ---- shop storefront (JSON API for the Shopify stand-in, stubs/src/com/shopify/buy3/GraphClient.java) ----
    // GET  /api/collections?first&after&productsFirst  {collections:[{id, title, description, image,
    //      cursor, products:[product + cursor], hasMoreProducts}], hasNextPage}
    // GET  /api/collections/{id}/products?first&after  {products:[product + cursor], hasNextPage}
    // GET  /api/products/{id}                           {id, title, descriptionHtml, tags, images,
    //      options, variants:[{id, title, price, availableForSale, selectedOptions}]}
    // POST /api/checkouts {lineItems:[{variantId, quantity}]}  {id, webUrl, currencyCode,
    //      requiresShipping, lineItems:[{id, title, quantity, variant:{id, price}}], subtotalPrice,
    //      totalTax, totalPrice}
    // GET  /checkouts/{id}: the checkout's web page. Nothing here takes a payment.
    // A cursor is the offset just after its entry; "after" takes it back.

    static Resp handleShop(Req r) {
        if (r.path.startsWith("/checkouts/")) {
            JsonObject c;
            synchronized (Sites.class) {
                c = CHECKOUTS.get(r.path.substring("/checkouts/".length()));
            }
            if (c == null) {
                return null;
            }
            StringBuilder lines = new StringBuilder();
            for (var e : c.getAsJsonArray("lineItems")) {
                JsonObject line = e.getAsJsonObject();
                lines.append("<li>").append(StubServer.escapeHtml(str(line, "title"))).append(" x ")
                        .append(line.get("quantity").getAsInt()).append("</li>");
            }
            return html("Checkout", "<ul>" + lines + "</ul><p>Total: " + str(c, "totalPrice") + " "
                    + str(c, "currencyCode") + "</p>");
        }
        JsonObject catalog = catalog();
        try {
            if (r.path.equals("/api/collections")) {
                int productsFirst = intParam(r, "productsFirst", 10);
                JsonArray all = new JsonArray();
                for (var e : catalog.getAsJsonArray("collections")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    JsonArray ids = c.getAsJsonArray("productIds");
                    c.remove("productIds");
                    JsonObject products = page(products(catalog, ids), 0, productsFirst, "products");
                    c.add("products", products.get("products"));
                    c.add("hasMoreProducts", products.get("hasNextPage"));
                    all.add(c);
                }
                return Resp.json(page(all, intParam(r, "after", 0), intParam(r, "first", 20), "collections"));
            }
            if (r.path.startsWith("/api/collections/") && r.path.endsWith("/products")) {
                String id = r.path.substring("/api/collections/".length(), r.path.length() - "/products".length());
                for (var e : catalog.getAsJsonArray("collections")) {
                    JsonObject c = e.getAsJsonObject();
                    if (id.equals(str(c, "id"))) {
                        return Resp.json(page(products(catalog, c.getAsJsonArray("productIds")),
                                intParam(r, "after", 0), intParam(r, "first", 20), "products"));
                    }
                }
                return null;
            }
        } catch (NumberFormatException e) {
            return shopError(400, "Bad paging argument: " + e.getMessage());
        }
        if (r.path.startsWith("/api/products/")) {
            JsonObject p = product(catalog, r.path.substring("/api/products/".length()));
            return p == null ? null : Resp.json(p);
        }
        if (r.path.equals("/api/checkouts") && "POST".equals(r.method)) {
            JsonArray lines = r.json().has("lineItems") ? r.json().getAsJsonArray("lineItems") : new JsonArray();
            JsonArray items = new JsonArray();
            java.math.BigDecimal subtotal = java.math.BigDecimal.ZERO;
            String currency = "USD";
            for (var e : lines) {
                JsonObject line = e.getAsJsonObject();
                String variantId = str(line, "variantId");
                JsonObject product = null;
                JsonObject variant = null;
                for (var p : catalog.getAsJsonArray("products")) {
                    for (var v : p.getAsJsonObject().getAsJsonArray("variants")) {
                        if (variantId != null && variantId.equals(str(v.getAsJsonObject(), "id"))) {
                            product = p.getAsJsonObject();
                            variant = v.getAsJsonObject();
                        }
                    }
                }
                if (variant == null) {
                    return shopError(422, "Unknown variant " + variantId);
                }
                int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
                if (quantity < 1) {
                    return shopError(422, "Quantity of " + variantId + " must be at least 1");
                }
                java.math.BigDecimal price = new java.math.BigDecimal(str(variant, "price"));
                subtotal = subtotal.add(price.multiply(java.math.BigDecimal.valueOf(quantity)));
                currency = str(variant, "currencyCode");
                JsonObject v = new JsonObject();
                v.addProperty("id", variantId);
                v.addProperty("price", str(variant, "price"));
                JsonObject item = new JsonObject();
                item.addProperty("id", "line" + (items.size() + 1));
                item.addProperty("title", str(product, "title"));
                item.addProperty("quantity", quantity);
                item.add("variant", v);
                items.add(item);
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("webUrl", "https://shop.example/checkouts/" + id);
            c.addProperty("currencyCode", currency);
            c.addProperty("requiresShipping", items.size() > 0);
            c.add("lineItems", items);
            c.addProperty("subtotalPrice", subtotal.setScale(2).toPlainString());
            c.addProperty("totalTax", "0.00");
            c.addProperty("totalPrice", subtotal.setScale(2).toPlainString());
            synchronized (Sites.class) {
                CHECKOUTS.put(id, c);
            }
            StubServer.log("shop checkout " + id + " created (unpaid): " + c.get("totalPrice").getAsString() + " " + currency);
            return Resp.json(c);
        }
        return null;
    }

    private static int intParam(Req r, String name, int def) {
        String v = r.query.get(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    /** Entries [after, after + first) of items, each with its cursor, and whether more follow. */
    private static JsonObject page(JsonArray items, int after, int first, String key) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(after, 0); i < Math.min(items.size(), after + first); i++) {
            JsonObject item = items.get(i).getAsJsonObject().deepCopy();
            item.addProperty("cursor", String.valueOf(i + 1));
            out.add(item);
        }
        JsonObject o = new JsonObject();
        o.add(key, out);
        o.addProperty("hasNextPage", after + first < items.size());
        return o;
    }

    private static JsonArray products(JsonObject catalog, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (var id : ids) {
            JsonObject p = product(catalog, id.getAsString());
            if (p != null) {
                out.add(p);
            }
        }
        return out;
    }

    private static Resp shopError(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return Resp.json(status, o);
    }

    /** The catalogue lives in stubs/server/shop.json (setting stubs.server.shopCatalog). */
    private static JsonObject catalog() {
        String path = StubServer.setting("shopCatalog", "stubs/server/shop.json");
        java.io.File f = new java.io.File(path);
        if (!f.isFile() && System.getProperty("javax.net.ssl.trustStore") != null) {
            f = new java.io.File(new java.io.File(System.getProperty("javax.net.ssl.trustStore")).getParentFile(), "shop.json");
        }
        try {
            return com.google.gson.JsonParser.parseString(
                    new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("shop catalogue missing: " + f, e);
        }
    }

    private static JsonObject product(JsonObject catalog, String id) {
        for (var e : catalog.getAsJsonArray("products")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- web pages ----

    static Resp page(Req r) {
        if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) {
            return null;
        }
        String p = r.path;
        switch (r.host) {
            case "ai.example":
                return p.startsWith("/assistant") ? html("AI lighting assistant",
                        "<div id=\"chat\"></div><input id=\"q\" placeholder=\"Describe the light you want\">"
                                + "<script>window.onload=function(){if(window.AndroidBridge&&AndroidBridge.get_online_device_list)"
                                + "{AndroidBridge.get_online_device_list();}};</script>") : null;
            case "media.example":
                if (p.equals("/app/showmedia")) {
                    String url = StubServer.escapeHtml(r.query.getOrDefault("url", ""));
                    boolean video = url.matches("(?i).*\\.(mp4|mov|webm)(\\?.*)?$");
                    return html("Media", video ? "<video controls src=\"" + url + "\"></video>" : "<img src=\"" + url + "\">");
                }
                return null;
            case "webapp.example":
            case "portal.example":
                return p.startsWith("/community") ? html("Community", "<p>" + StubServer.escapeHtml(p) + "</p>") : null;
            default:
                break;
        }
        // Static pages: agreements, privacy policies, instructions, guides, the vendor's home page.
        String name = p.substring(p.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            return html(r.host, "<p>" + r.host + "</p>");
        }
        if (name.matches("(?i).+\\.html?") || p.contains("/Instructions/")) {
            String title = name.replaceAll("(?i)\\.html?$", "").replace('_', ' ');
            String lang = r.query.get("lang");
            return html(title, "<p>" + StubServer.escapeHtml(title) + (lang != null ? " (" + StubServer.escapeHtml(lang) + ")" : "") + "</p>");
        }
        return null;
    }

    private static Resp html(String title, String body) {
        String t = StubServer.escapeHtml(title);
        return Resp.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>"
                + t + "</h1>" + body + "</body></html>");
    }
}
