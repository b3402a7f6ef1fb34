// Stand-in for the vendor's cloud sync server (https://cloud.example/appserver/{scene,group,device,
// favorite,effectLib,score}/v2/...) and its legacy device calls (/appserver/Device/...): each
// account's scenes, groups, devices, favorites and effects kept in memory, DMX sharing and the
// system DMX effects, and the rating prompt.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.Accounts.Account;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import static stubs.server.Accounts.str;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Imitates the cloud sync server by holding each account's scenes, groups, devices, favorites and
 * effects in static in-memory maps, all touched under the class lock. handle splits the path
 * /appserver/<part>/v2/<op>, checks the AccountId and AccessToken headers, and then dispatches
 * either to the scene operations or to the shared add, edit, delete and get code for the other
 * kinds. One counter numbers scenes, items, shared copies and system effects alike, and reset sets
 * it back to 1. Replies carry copies whose emailName is the caller's AccountId, and deleting a
 * scene also drops every item whose sceneId matches it.
 */
final class CloudData {

    /** One synced kind: the request array's key, the item id's key and the id counter. */
    private enum Kind {
        GROUP("RequestGroupItem", "groupid"),
        DEVICE("RequestDeviceInfo", "devid"),
        FAVORITE("RequestFavoritesItem", "favoriteid"),
        EFFECT("RequestEffctlibItem", "effctlibid");

        final String requestKey;
        final String idKey;

        Kind(String requestKey, String idKey) {
            this.requestKey = requestKey;
            this.idKey = idKey;
        }
    }

    private static final class Store {
        final List<JsonObject> scenes = new ArrayList<>();
        final Map<Kind, List<JsonObject>> items = new HashMap<>();
        final Map<String, JsonObject> legacyDevices = new HashMap<>();

        List<JsonObject> list(Kind kind) {
            return items.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    private static final Map<Long, Store> STORES = new HashMap<>();
    private static final List<JsonObject> SYSTEM_DMX = new ArrayList<>();
    private static final Set<String> RATING_SHOWN = new HashSet<>();
    private static long nextId = 1;

    private CloudData() {
    }

    static synchronized void reset() {
        STORES.clear();
        SYSTEM_DMX.clear();
        RATING_SHOWN.clear();
        nextId = 1;
    }

    /** The next items get ids past these, as on a server where other accounts synced before. */
    static synchronized void skipIds(int count) {
        nextId += count;
    }

    static synchronized void deleteAccount(Account a) {
        STORES.remove(a.id);
    }

    /** Adds an effect to the system DMX library that getSysDmx hands out. */
    static synchronized void addSystemDmxEffect(JsonObject effect) {
        JsonObject e = effect.deepCopy();
        e.addProperty("effctlibid", nextId++);
        SYSTEM_DMX.add(e);
    }

    /** What the server holds for an account: its scenes, groups, devices, favorites and effects, each kind a list. */
    static synchronized JsonObject snapshot(Account a) {
        Store s = store(a);
        JsonObject o = new JsonObject();
        o.add("scenes", owned(s.scenes, a.key()));
        for (Kind kind : Kind.values()) {
            o.add(kind.name().toLowerCase() + "s", owned(s.list(kind), a.key()));
        }
        return o;
    }

    private static Store store(Account a) {
        return STORES.computeIfAbsent(a.id, k -> new Store());
    }

    // ---- /appserver/<part>/v2/<op> ----

    static Resp handle(Req r) {
        String[] seg = r.path.split("/");
        // "", "appserver", part, "v2", op [, id]
        if (seg.length < 5 || !"appserver".equals(seg[1]) || !"v2".equals(seg[3])) {
            return null;
        }
        String owner = r.header("AccountId");
        Account a = Accounts.authorize(owner, r.header("AccessToken"));
        if (a == null) {
            return Accounts.invalidSession();
        }
        String op = seg[4];
        JsonObject b = r.json();
        synchronized (CloudData.class) {
            Store s = store(a);
            switch (seg[2]) {
                case "scene":
                    return scene(s, owner, op, seg.length > 5 ? seg[5] : null, b);
                case "group":
                    return items(s, Kind.GROUP, owner, op, b);
                case "device":
                    return items(s, Kind.DEVICE, owner, op, b);
                case "favorite":
                    return items(s, Kind.FAVORITE, owner, op, b);
                case "effectLib":
                    if ("shareDmx".equals(op)) {
                        return shareDmx(s, a, b);
                    }
                    if ("getSysDmx".equals(op)) {
                        return sysDmx(str(b, "effctlibid"));
                    }
                    return items(s, Kind.EFFECT, owner, op, b);
                case "score":
                    return "showFrame".equals(op) ? showFrame(a, b) : null;
                default:
                    return null;
            }
        }
    }

    private static Resp scene(Store s, String owner, String op, String pathId, JsonObject b) {
        switch (op) {
            case "list":
            case "getList": {
                String only = str(b, "sceneId");
                JsonArray list = new JsonArray();
                for (JsonObject scene : s.scenes) {
                    if (only == null || only.equals(scene.get("sceneId").getAsString())) {
                        list.add(sceneDetail(s, scene, owner));
                    }
                }
                return ok(list);
            }
            case "add":
                return ok(sceneSimple(s, newScene(s, str(b, "sceneName"), null), owner));
            case "edit": {
                JsonObject scene = findScene(s, str(b, "sceneId"));
                if (scene == null) {
                    return fail("404", "20001", "Scene not found");
                }
                rename(scene, str(b, "sceneName"));
                return ok(sceneSimple(s, scene, owner));
            }
            case "delete": {
                JsonObject scene = findScene(s, pathId);
                if (scene == null) {
                    return fail("404", "20001", "Scene not found");
                }
                removeScene(s, scene);
                return ok(null);
            }
            case "addBatch":
            case "editSceneBatch": {
                JsonArray out = new JsonArray();
                for (JsonElement e : array(b, "scenes")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject scene = findScene(s, str(item, "sceneId"));
                    // a scene the app sends as new under a name the account holds is that scene (the app matches scenes by name)
                    scene = scene != null ? scene : find(s.scenes, "sceneName", str(item, "sceneName"));
                    if (scene == null) {
                        scene = newScene(s, str(item, "sceneName"), item.get("localDataId"));
                    } else {
                        rename(scene, str(item, "sceneName"));
                    }
                    JsonObject info = new JsonObject();
                    info.add("sceneName", scene.get("sceneName"));
                    info.add("sceneId", scene.get("sceneId"));
                    info.add("localDataId", item.get("localDataId"));
                    out.add(info);
                }
                return ok(out);
            }
            case "deleteBatch": {
                for (JsonElement e : array(b, "scenes")) {
                    JsonObject scene = findScene(s, str(e.getAsJsonObject(), "sceneId"));
                    if (scene != null) {
                        removeScene(s, scene);
                    }
                }
                return ok(null);
            }
            default:
                return null;
        }
    }

    private static JsonObject newScene(Store s, String name, JsonElement localDataId) {
        JsonObject scene = new JsonObject();
        scene.addProperty("sceneId", nextId++);
        scene.addProperty("sceneName", name);
        scene.add("localDataId", localDataId);
        scene.addProperty("createTime", StubServer.now());
        scene.addProperty("updateTime", StubServer.now());
        s.scenes.add(scene);
        return scene;
    }

    private static void rename(JsonObject scene, String name) {
        if (name != null) {
            scene.addProperty("sceneName", name);
        }
        scene.addProperty("updateTime", StubServer.now());
    }

    private static JsonObject findScene(Store s, String id) {
        for (JsonObject scene : s.scenes) {
            if (id != null && id.equals(scene.get("sceneId").getAsString())) {
                return scene;
            }
        }
        return null;
    }

    /** A scene goes together with the groups, devices and favorites filed under it. */
    private static void removeScene(Store s, JsonObject scene) {
        String id = scene.get("sceneId").getAsString();
        s.scenes.remove(scene);
        for (List<JsonObject> list : s.items.values()) {
            list.removeIf(item -> id.equals(str(item, "sceneId")));
        }
    }

    private static List<JsonObject> inScene(Store s, Kind kind, JsonObject scene) {
        String id = scene.get("sceneId").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : s.list(kind)) {
            if (id.equals(str(item, "sceneId"))) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject sceneSimple(Store s, JsonObject scene, String owner) {
        JsonObject o = new JsonObject();
        o.add("sceneId", scene.get("sceneId"));
        o.add("sceneName", scene.get("sceneName"));
        o.addProperty("emailName", owner);
        o.addProperty("groupNum", inScene(s, Kind.GROUP, scene).size());
        o.addProperty("deviceNum", inScene(s, Kind.DEVICE, scene).size());
        o.add("createTime", scene.get("createTime"));
        o.add("updateTime", scene.get("updateTime"));
        o.addProperty("defaultScene", s.scenes.indexOf(scene) == 0 ? "1" : "0");
        return o;
    }

    private static JsonObject sceneDetail(Store s, JsonObject scene, String owner) {
        JsonObject o = new JsonObject();
        o.add("sceneId", scene.get("sceneId"));
        o.add("sceneName", scene.get("sceneName"));
        o.add("groups", owned(inScene(s, Kind.GROUP, scene), owner));
        o.add("devices", owned(inScene(s, Kind.DEVICE, scene), owner));
        return o;
    }

    // ---- groups, devices, favorites, effects: add / edit / delete / get ----

    private static Resp items(Store s, Kind kind, String owner, String op, JsonObject b) {
        List<JsonObject> list = s.list(kind);
        List<JsonObject> result = new ArrayList<>();
        switch (op) {
            case "get":
                result.addAll(list);
                break;
            case "add":
                for (JsonElement e : array(b, kind.requestKey)) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    // a light is one row per account (the app matches devices by MAC): adding its MAC again updates that row
                    JsonObject held = kind == Kind.DEVICE ? find(list, "deviceCode", str(item, "deviceCode")) : null;
                    if (held != null) {
                        item.entrySet().forEach(f -> held.add(f.getKey(), f.getValue()));
                        item = held;
                    } else {
                        item.addProperty(kind.idKey, nextId++);
                        item.addProperty("isValid", 1);
                        item.addProperty("CreateDateTime", StubServer.now());
                        list.add(item);
                    }
                    noGroupDefaults(kind, item);
                    result.add(item);
                }
                break;
            case "edit":
                for (JsonElement e : array(b, kind.requestKey)) {
                    JsonObject changes = e.getAsJsonObject();
                    JsonObject item = find(list, kind, str(changes, kind.idKey));
                    if (item != null) {
                        for (Map.Entry<String, JsonElement> f : changes.entrySet()) {
                            item.add(f.getKey(), f.getValue());
                        }
                        noGroupDefaults(kind, item);
                        result.add(item);
                    }
                }
                break;
            case "delete": {
                // the app reads a delete's result items as strings: the ids deleted
                JsonArray deleted = new JsonArray();
                for (JsonElement e : array(b, kind.requestKey)) {
                    JsonObject item = find(list, kind, str(e.getAsJsonObject(), kind.idKey));
                    if (item != null) {
                        list.remove(item);
                        deleted.add(str(item, kind.idKey));
                    }
                }
                return resultData("200", "0", deleted);
            }
            default:
                return null;
        }
        return resultData("200", "0", owned(result, owner));
    }

    /** A device in no group is held with group 0 and an empty group list (the app uploads none or null), as the app reads them back. */
    private static void noGroupDefaults(Kind kind, JsonObject item) {
        if (kind == Kind.DEVICE) {
            if (!item.has("group") || item.get("group").isJsonNull()) {
                item.addProperty("group", 0);
            }
            if (!item.has("groupList") || item.get("groupList").isJsonNull()) {
                item.addProperty("groupList", "");
            }
        }
    }

    private static JsonObject find(List<JsonObject> list, Kind kind, String id) {
        return find(list, kind.idKey, id);
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject item : list) {
            if (value != null && value.equals(str(item, key))) {
                return item;
            }
        }
        return null;
    }

    /** Copies that name the caller's account as their owner, as the app's sync expects. */
    private static JsonArray owned(List<JsonObject> items, String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("emailName", owner);
            out.add(copy);
        }
        return out;
    }

    /** The sync envelope: {resultStatus, CODE, respCode, Message, resultData:[{resultItem:[...]}]}. */
    private static Resp resultData(String code, String respCode, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("resultStatus", "200".equals(code));
        o.addProperty("CODE", code);
        o.addProperty("respCode", respCode);
        o.addProperty("Message", "200".equals(code) ? "success" : "failed");
        JsonArray resultData = new JsonArray();
        if (items != null) {
            JsonObject group = new JsonObject();
            group.add("resultItem", items);
            resultData.add(group);
        }
        o.add("resultData", resultData);
        return Resp.json(o);
    }

    private static Resp shareDmx(Store s, Account from, JsonObject b) {
        JsonArray req = array(b, Kind.EFFECT.requestKey);
        if (req.size() != 1) {
            return resultData("501", "10001", null);
        }
        JsonObject item = req.get(0).getAsJsonObject();
        JsonObject effect = find(s.list(Kind.EFFECT), Kind.EFFECT, str(item, "effctlibid"));
        Account to = Accounts.find(str(item, "toAccount"));
        if (to == null) {
            return resultData("404", "15007", null);
        }
        if (effect == null) {
            return resultData("404", "10001", null);
        }
        JsonObject copy = effect.deepCopy();
        copy.addProperty("effctlibid", nextId++);
        copy.addProperty("fromUser", from.email != null ? from.email : from.key());
        copy.addProperty("dmxType", 2); // the receiver's "shared with me" list (1: system, 0: own)
        copy.remove("localDataId");
        copy.addProperty("CreateDateTime", StubServer.now());
        store(to).list(Kind.EFFECT).add(copy);
        StubServer.log("DMX effect " + str(item, "effctlibid") + " shared from " + from.id + " to " + to.id);
        JsonArray out = new JsonArray();
        out.add(copy);
        return resultData("200", "0", out);
    }

    private static Resp sysDmx(String only) {
        JsonArray out = new JsonArray();
        for (JsonObject e : SYSTEM_DMX) {
            if (only == null || only.equals(str(e, "effctlibid"))) {
                out.add(e.deepCopy());
            }
        }
        return resultData("200", "0", out);
    }

    /** The rating prompt shows once per account and app version (setting stubs.server.scoreShowFrame). */
    private static Resp showFrame(Account a, JsonObject b) {
        boolean enabled = Boolean.parseBoolean(StubServer.setting("scoreShowFrame", "true"));
        boolean show = enabled && RATING_SHOWN.add(a.id + "/" + str(b, "clientVersion"));
        JsonObject d = new JsonObject();
        d.addProperty("showFrame", show);
        return ok(d);
    }

    // ---- legacy /appserver/Device/... (form posts keyed by emailName and deviceCode) ----

    static Resp handleLegacyDevice(Req r) {
        Map<String, String> f = r.form();
        Account a = Accounts.find(f.get("emailName"));
        if (a == null) {
            return fail("504", "11008", "Account not found");
        }
        String op = r.path.substring(r.path.lastIndexOf('/') + 1);
        synchronized (CloudData.class) {
            Map<String, JsonObject> devices = store(a).legacyDevices;
            String code = f.get("deviceCode");
            switch (op) {
                case "EditDevice": {
                    JsonObject d = devices.computeIfAbsent(code, k -> new JsonObject());
                    f.forEach(d::addProperty);
                    return ok(d);
                }
                case "DeleteDevice":
                    return devices.remove(code) != null ? ok(null) : fail("404", "10001", "Device not found");
                case "GetUserDevice": {
                    JsonArray list = new JsonArray();
                    devices.values().forEach(list::add);
                    return ok(list);
                }
                default:
                    return null;
            }
        }
    }

    private static JsonArray array(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
