// Stand-in for the vendor's community API (https://community.example/community-api/api/...): the
// member profile (shared with the account), media uploads kept in memory, and the notifications of
// each member (system and interaction groups, read state, paging by cursor).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import stubs.server.Accounts.Account;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import static stubs.server.Accounts.num;
import static stubs.server.Accounts.str;

final class Community {

    private static final String API = "/community-api/api/";

    private static final class Upload {
        final String contentType;
        final byte[] data;

        Upload(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final Map<Long, List<JsonObject>> NOTIFICATIONS = new HashMap<>();
    private static final Set<Integer> POSTS = new HashSet<>();
    private static final Map<String, Upload> UPLOADS = new HashMap<>();
    private static long nextNotification = 1;

    private Community() {
    }

    static synchronized void reset() {
        NOTIFICATIONS.clear();
        POSTS.clear();
        UPLOADS.clear();
        nextNotification = 1;
    }

    static synchronized void deleteAccount(Account a) {
        NOTIFICATIONS.remove(a.id);
    }

    /**
     * Files a notification for a member, as the community does when someone follows, comments or
     * the service replies. group is "interaction" or "system"; postId (may be null) names the post.
     */
    static synchronized String notify(String account, String group, String event, String content,
                                      Integer postId, String fromName) {
        Account a = Accounts.find(account);
        if (a == null) {
            throw new IllegalArgumentException("no account " + account);
        }
        JsonObject payload = new JsonObject();
        if (fromName != null) {
            JsonObject member = new JsonObject();
            member.addProperty("id", Math.abs(fromName.hashCode()) % 100000);
            member.addProperty("name", fromName);
            payload.add("member", member);
        }
        if (postId != null) {
            POSTS.add(postId);
            JsonObject post = new JsonObject();
            post.addProperty("id", postId);
            payload.add("post", post);
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", content);
        data.addProperty("event", event);
        data.add("payload", payload);
        JsonObject n = new JsonObject();
        String id = String.valueOf(nextNotification++);
        n.addProperty("id", id);
        n.addProperty("type", group);
        n.addProperty("event", event);
        n.add("data", data);
        n.addProperty("created_at", utcNow());
        n.add("read_at", null);
        NOTIFICATIONS.computeIfAbsent(a.id, k -> new ArrayList<>()).add(0, n);
        return id;
    }

    static Resp handle(Req r) {
        if (r.path.startsWith("/storage/")) {
            synchronized (Community.class) {
                Upload u = UPLOADS.get(r.path);
                return u == null ? null : Resp.bytes(u.contentType, u.data);
            }
        }
        if (!r.path.startsWith(API)) {
            return null;
        }
        String auth = r.header("Authorization");
        Account a = auth != null && auth.startsWith("Bearer ") ? Accounts.byToken(auth.substring(7)) : null;
        if (a == null) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 401);
            o.addProperty("message", "Unauthenticated.");
            return Resp.json(401, o);
        }
        String[] seg = r.path.substring(API.length()).split("/");
        synchronized (Community.class) {
            List<JsonObject> mine = NOTIFICATIONS.computeIfAbsent(a.id, k -> new ArrayList<>());
            switch (seg[0]) {
                case "profile":
                    if (seg.length > 1 && "update".equals(seg[1])) {
                        JsonObject b = r.json();
                        if (b.has("avatar_url")) a.avatar = str(b, "avatar_url");
                        if (b.has("gender")) a.gender = str(b, "gender");
                        if (b.has("country_id")) a.countryId = num(b, "country_id");
                        if (b.has("job_id")) a.jobId = num(b, "job_id");
                        if (b.has("name")) a.nickname = str(b, "name");
                        if (b.has("about")) a.about = str(b, "about");
                    }
                    return answer(0, "success", profile(a));
                case "upload":
                    return upload(r);
                case "posts":
                    // posts/checkIsDel/{id}: code 0 while the post exists.
                    if (seg.length > 2 && POSTS.contains(parse(seg[2]))) {
                        return answer(0, "success", null);
                    }
                    return answer(404, "The post has been deleted", null);
                case "notifications":
                    return notifications(r, mine, seg);
                default:
                    return null;
            }
        }
    }

    private static Resp notifications(Req r, List<JsonObject> mine, String[] seg) {
        if (seg.length == 2 && "groups".equals(seg[1])) {
            int interaction = unread(mine, "interaction");
            int system = unread(mine, "system");
            JsonObject groups = new JsonObject();
            groups.addProperty("interaction", interaction);
            groups.addProperty("system", system);
            JsonObject d = new JsonObject();
            d.addProperty("total", interaction + system);
            d.add("groups", groups);
            return answer(0, "success", d);
        }
        if (seg.length == 2 && "readAll".equals(seg[1])) {
            String group = str(r.json(), "group");
            for (JsonObject n : mine) {
                if ((group == null || group.equals(str(n, "type"))) && n.get("read_at").isJsonNull()) {
                    n.addProperty("read_at", utcNow());
                }
            }
            return answer(0, "success", null);
        }
        if (seg.length == 3 && "read".equals(seg[2])) {
            JsonObject n = byId(mine, seg[1]);
            if (n == null) {
                return answer(404, "Not found", null);
            }
            n.addProperty("read_at", utcNow());
            return answer(0, "success", null);
        }
        if (seg.length == 2 && "DELETE".equals(r.method)) {
            JsonObject n = byId(mine, seg[1]);
            if (n == null) {
                return answer(404, "Not found", null);
            }
            mine.remove(n);
            return answer(0, "success", null);
        }
        if (seg.length == 2) {
            // A page of one group, newest first; the cursor is the id of the next item.
            int perPage = r.query.containsKey("per_page") ? Math.max(1, parse(r.query.get("per_page"))) : 15;
            String cursor = r.query.get("cursor");
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject n : mine) {
                if (seg[1].equals(str(n, "type"))) {
                    group.add(n);
                }
            }
            int start = 0;
            if (cursor != null && !cursor.isEmpty()) {
                JsonObject at = byId(group, cursor);
                start = at == null ? group.size() : group.indexOf(at);
            }
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(group.size(), start + perPage); i++) {
                page.add(group.get(i).deepCopy());
            }
            int next = start + perPage;
            JsonObject d = new JsonObject();
            d.add("data", page);
            d.addProperty("per_page", perPage);
            d.addProperty("next_cursor", next < group.size() ? str(group.get(next), "id") : null);
            return answer(0, "success", d);
        }
        return null;
    }

    private static Resp upload(Req r) {
        Multipart form = Multipart.parse(r);
        Multipart.Part file = form.parts.get("file");
        if (file == null || file.data.length == 0) {
            return answer(422, "The file field is required.", null);
        }
        String name = file.filename == null ? "upload" : file.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "/storage/uploads/" + UUID.randomUUID().toString().replace("-", "") + ext;
        UPLOADS.put(path, new Upload(file.contentType, file.data));
        Multipart.Part type = form.parts.get("type");
        JsonObject d = new JsonObject();
        d.addProperty("url", "https://community.example" + path);
        d.addProperty("type", type == null ? "image" : new String(type.data, StandardCharsets.UTF_8));
        d.addProperty("poster", false);
        StubServer.log("community upload " + name + " (" + file.data.length + " bytes) -> " + path);
        return answer(0, "success", d);
    }

    private static JsonObject profile(Account a) {
        JsonObject p = new JsonObject();
        p.addProperty("id", a.id);
        p.addProperty("account_id", a.id);
        p.addProperty("name", a.nickname);
        p.addProperty("email", a.email);
        p.addProperty("avatar_url", a.avatar);
        p.addProperty("gender", a.gender);
        p.addProperty("country_id", a.countryId);
        p.addProperty("job_id", a.jobId);
        p.addProperty("status", "normal");
        p.addProperty("about", a.about);
        JsonObject count = new JsonObject();
        count.addProperty("follow", 0);
        count.addProperty("fans", 0);
        count.addProperty("likes", 0);
        p.add("count", count);
        return p;
    }

    private static int unread(List<JsonObject> mine, String group) {
        int n = 0;
        for (JsonObject o : mine) {
            if (group.equals(str(o, "type")) && o.get("read_at").isJsonNull()) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (id.equals(str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    private static Resp answer(int code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return Resp.json(o);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String utcNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
