// Stand-in for the vendor's account server (https://app.example/appserver/Login/..., /app/phone/...,
// /app/email/..., /app/wx/...): accounts, verification codes (written to the log, not sent), tokens,
// profile, WeChat/Google/one-click sign-in, contact binding, password and account deletion.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

final class Accounts {

    /** A code is good for ten minutes, as the app tells the user. */
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final Pattern MAINLAND_PHONE = Pattern.compile("1[3-9]\\d{9}");

    static final class Account {
        final long id;
        String email;
        String phone;
        String password;
        String nickname;
        String gender;
        String avatar;
        String about;
        Integer countryId;
        Integer jobId;
        String weChatId;
        String weChatNickname;
        String googleId;
        String googleNickname;
        String clientId;
        String loginMethod;
        boolean logoffRequested;

        Account(long id) {
            this.id = id;
        }

        String key() {
            return String.valueOf(id);
        }
    }

    private static final class Code {
        final String code;
        final long expiresAt;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Accounts, tokens and codes live only in these in-memory maps, from the first request until
     * reset() or the end of the process, whereas a real account server keeps them in lasting
     * storage.
     */
    private static final Map<Long, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, Long> TOKENS = new HashMap<>();
    private static final Map<String, Code> CODES = new HashMap<>();
    private static long nextId = 10001;

    private Accounts() {
    }

    static synchronized void reset() {
        ACCOUNTS.clear();
        TOKENS.clear();
        CODES.clear();
        nextId = 10001;
    }

    // ---- lookups shared with the other parts ----

    static synchronized String lastCode(String target) {
        Code c = CODES.get(normalize(target));
        return c == null ? null : c.code;
    }

    static synchronized void expireToken(String token) {
        TOKENS.remove(token);
    }

    static synchronized void expireTokens(String account) {
        Account a = find(account);
        if (a != null) {
            TOKENS.values().removeIf(id -> id == a.id);
        }
    }

    /** The account by id, email or phone number. */
    static synchronized Account find(String key) {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        String k = normalize(key);
        for (Account a : ACCOUNTS.values()) {
            if (k.equals(a.key()) || k.equals(normalize(a.email)) || k.equals(normalize(a.phone))) {
                return a;
            }
        }
        return null;
    }

    /** The account a token was handed to, or null when the token is unknown or expired. */
    static synchronized Account byToken(String token) {
        Long id = token == null ? null : TOKENS.get(token.trim());
        return id == null ? null : ACCOUNTS.get(id);
    }

    /** The account for an AccountId/AccessToken header pair, when the token is that account's. */
    static synchronized Account authorize(String accountId, String token) {
        Account a = byToken(token);
        return a != null && a == find(accountId) ? a : null;
    }

    static Resp invalidSession() {
        return fail("503", "10003", "Invalid token");
    }

    // ---- routing ----

    static Resp handle(Req r) {
        String p = r.path;
        String name = p.substring(p.lastIndexOf('/') + 1);
        synchronized (Accounts.class) {
            if (p.startsWith("/appserver/Login/")) {
                return legacy(name, r);
            }
            if (p.startsWith("/appserver/app/phone/")) {
                return domestic("phone", name, r);
            }
            if (p.startsWith("/appserver/app/email/")) {
                return domestic("email", name, r);
            }
            if (p.startsWith("/appserver/app/wx/")) {
                return domestic("wx", name, r);
            }
        }
        return null;
    }

    // ---- /app/phone, /app/email, /app/wx ----

    private static Resp domestic(String base, String name, Req r) {
        JsonObject b = r.json();
        switch (name) {
            case "getVerifyCode":
                return sendCode(str(b, "phoneNumber"), num(b, "verifyType"), null);
            case "getEmailVerifyCode":
                return sendCode(str(b, "email"), num(b, "verifyType"), null);
            case "verifyVCode":
                return checkOnly(str(b, "phoneNumber"), str(b, "verifyCode"));
            case "validEmailVerifyCode":
                return checkOnly(str(b, "email"), str(b, "verifyCode"));
            case "loginByVerifyCode":
                return loginByCode(str(b, "phoneNumber"), false, str(b, "verifyCode"), str(b, "clientId"));
            case "loginByEmailVerifyCode":
                return loginByCode(str(b, "email"), true, str(b, "verifyCode"), str(b, "clientId"));
            case "loginByAccount":
                return loginByAccount(str(b, "account"), str(b, "password"), str(b, "clientId"));
            case "oneClickLogin":
                return oneClickLogin(str(b, "accessToken"), str(b, "clientId"));
            case "valid":
                return weChatValid(str(b, "code"));
            case "loginBind":
                return weChatLoginBind(b);
            case "changePassword":
                return changePassword(b);
            default:
                break;
        }
        // Everything below is for a signed-in account.
        Account a = authorize(r.header("AccountId"), r.header("AccessToken"));
        if (a == null) {
            return invalidSession();
        }
        switch (name) {
            case "getVerifyCodeOnAuth":
                return sendCode(str(b, "phoneNumber"), num(b, "verifyType"), a);
            case "getEmailVerifyCodeOnAuth":
                return sendCode(str(b, "email"), num(b, "verifyType"), a);
            case "getUserInfo":
                return ok(userInfo(a));
            case "updateUserInfo":
                if (b.has("avatar")) a.avatar = str(b, "avatar");
                if (b.has("nickname")) a.nickname = str(b, "nickname");
                if (b.has("gender")) a.gender = str(b, "gender");
                if (b.has("countryId")) a.countryId = num(b, "countryId");
                if (b.has("jobId")) a.jobId = num(b, "jobId");
                return ok(null);
            case "updatePassword":
                a.password = str(b, "password");
                return ok(null);
            case "bindPhone":
                return bindContact(a, str(b, "phoneNumber"), str(b, "verifyCode"), false);
            case "bindEmail":
                return bindContact(a, str(b, "email"), str(b, "verifyCode"), true);
            case "changeBindPhone":
                return rebind(a, false, str(b, "oldPhoneNumber"), str(b, "oldVerifyCode"),
                        str(b, "newPhoneNumber"), str(b, "newVerifyCode"));
            case "changeBindEmail":
                return rebind(a, true, str(b, "oldEmail"), str(b, "oldVerifyCode"),
                        str(b, "newEmail"), str(b, "newVerifyCode"));
            case "bind":
                return bindWeChat(a, str(b, "code"));
            case "unbind":
                if (a.weChatId == null) {
                    return fail("70014", "92007", "WeChat is not bound");
                }
                if (a.phone == null && a.email == null) {
                    return fail("70015", "92008", "Bind a phone or email first");
                }
                a.weChatId = null;
                a.weChatNickname = null;
                return ok(null);
            case "accountLogoff":
                return logoff(a, base, b, false);
            case "confirmAccountLogoff":
                return logoff(a, base, b, true);
            default:
                return null;
        }
    }

    private static Resp sendCode(String target, Integer verifyType, Account self) {
        if (target == null || target.trim().isEmpty()) {
            return fail("501", "10001", "Missing phone number or email");
        }
        Account owner = find(target);
        int type = verifyType == null ? 0 : verifyType;
        boolean email = target.contains("@");
        if ((type == 2 || type == 3) && owner == null) {
            return fail("504", "11008", "Account not found");
        }
        if (type >= 6 && owner != null && owner != self) {
            // Binding a contact that belongs to another account. A WeChat first-login bind may take
            // over a phone account that has no WeChat yet.
            if (self == null && type == 6 && owner.weChatId == null) {
                issueCode(target);
                return ok(null);
            }
            if (self == null && type == 6) {
                return fail("70018", "92026", "The phone number is bound to another WeChat");
            }
            return email ? fail("70017", "92010", "The email is already registered")
                    : fail("70018", "92011", "The phone number is already registered");
        }
        issueCode(target);
        return ok(null);
    }

    private static void issueCode(String target) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        CODES.put(normalize(target), new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        StubServer.log("verification code for " + target + ": " + code);
    }

    /** null when the code is right, else "wrong" or "expired". */
    private static String checkCode(String target, String code) {
        Code c = CODES.get(normalize(target));
        if (c == null || code == null || !c.code.equals(code.trim())) {
            return "wrong";
        }
        return System.currentTimeMillis() > c.expiresAt ? "expired" : null;
    }

    private static Resp codeError(String error) {
        return "expired".equals(error) ? fail("420", "11010", "Verification code expired")
                : fail("421", "11009", "Invalid verification code");
    }

    private static Resp checkOnly(String target, String code) {
        String error = checkCode(target, code);
        return error == null ? ok(null) : codeError(error);
    }

    private static Resp loginByCode(String target, boolean email, String code, String clientId) {
        String error = checkCode(target, code);
        if (error != null) {
            return codeError(error);
        }
        Account a = find(target);
        boolean first = a == null;
        if (first) {
            a = create();
            if (email) {
                a.email = target.trim();
            } else {
                a.phone = target.trim();
            }
        }
        return login(a, first, email ? "email" : "phone", clientId);
    }

    private static Resp loginByAccount(String account, String password, String clientId) {
        Account a = find(account);
        if (a == null) {
            return fail("504", "11008", "Account not found");
        }
        if (a.password == null || !a.password.equals(password)) {
            return fail("404", "11005", "Wrong account or password");
        }
        return login(a, false, "password", clientId);
    }

    private static Resp oneClickLogin(String phoneAuthToken, String clientId) {
        // The one-click SDK stand-in hands out a token that carries the number the carrier vouches for.
        Matcher m = phoneAuthToken == null ? null : MAINLAND_PHONE.matcher(phoneAuthToken);
        if (m == null || !m.find()) {
            return fail("600", "11020", "The carrier did not confirm a phone number");
        }
        Account a = find(m.group());
        boolean first = a == null;
        if (first) {
            a = create();
            a.phone = m.group();
        }
        return login(a, first, "oneClick", clientId);
    }

    // The WeChat sign-in stand-in hands back a code that names the WeChat user: the same code is the
    // same user.
    private static Resp weChatValid(String code) {
        if (code == null || code.trim().isEmpty()) {
            return fail("70008", "92001", "WeChat authorization failed");
        }
        JsonObject d = weChatIdentity(code);
        Account bound = byWeChat(d.get("unionId").getAsString());
        d.addProperty("isFirstLogin", bound == null);
        if (bound != null && bound.phone != null) {
            d.addProperty("phoneNumber", bound.phone);
        }
        return ok(d);
    }

    /**
     * The WeChat identity comes from the code text alone, with no call to WeChat. The same code
     * always gives the same unionId and openId and can be reused any number of times, whereas a
     * real WeChat authorization code is exchanged once, server to server, and then no longer
     * works.
     */
    private static JsonObject weChatIdentity(String code) {
        String id = code.trim();
        JsonObject d = new JsonObject();
        d.addProperty("unionId", "union-" + id);
        d.addProperty("openId", "open-" + id);
        d.addProperty("nickname", "WeChat " + id);
        d.addProperty("avatar", "https://app.example/appserver/avatar/" + id + ".png");
        return d;
    }

    private static Account byWeChat(String unionId) {
        for (Account a : ACCOUNTS.values()) {
            if (unionId != null && unionId.equals(a.weChatId)) {
                return a;
            }
        }
        return null;
    }

    private static Resp weChatLoginBind(JsonObject b) {
        String unionId = str(b, "unionId");
        if (unionId == null || str(b, "openId") == null) {
            return fail("70008", "92001", "WeChat authorization failed");
        }
        Account a = byWeChat(unionId);
        String phone = str(b, "phoneNumber");
        boolean first = false;
        if (phone != null) {
            String error = checkCode(phone, str(b, "verifyCode"));
            if (error != null) {
                return codeError(error);
            }
            Account owner = find(phone);
            if (a == null) {
                if (owner != null && owner.weChatId != null) {
                    return fail("70018", "92026", "The phone number is bound to another WeChat");
                }
                a = owner;
            } else if (owner != null && owner != a) {
                return fail("70018", "92011", "The phone number is already registered");
            }
        }
        if (a == null) {
            a = create();
            first = true;
        }
        if (phone != null) {
            a.phone = phone;
        }
        a.weChatId = unionId;
        a.weChatNickname = str(b, "nickname");
        if (a.nickname == null) {
            a.nickname = a.weChatNickname;
        }
        if (a.avatar == null) {
            a.avatar = str(b, "avatar");
        }
        return login(a, first, "wechat", str(b, "clientId"));
    }

    private static Resp bindWeChat(Account a, String code) {
        if (code == null || code.trim().isEmpty()) {
            return fail("70008", "92001", "WeChat authorization failed");
        }
        JsonObject id = weChatIdentity(code);
        Account owner = byWeChat(id.get("unionId").getAsString());
        if (owner != null && owner != a) {
            return fail("70012", "92005", "This WeChat is bound to another account");
        }
        a.weChatId = id.get("unionId").getAsString();
        a.weChatNickname = id.get("nickname").getAsString();
        return ok(null);
    }

    private static Resp bindContact(Account a, String target, String code, boolean email) {
        String error = checkCode(target, code);
        if (error != null) {
            return codeError(error);
        }
        Account owner = find(target);
        if (owner != null && owner != a) {
            return email ? fail("70017", "92010", "The email is already registered")
                    : fail("70018", "92011", "The phone number is already registered");
        }
        if (email) {
            a.email = target.trim();
        } else {
            a.phone = target.trim();
        }
        return ok(null);
    }

    private static Resp rebind(Account a, boolean email, String oldTarget, String oldCode, String newTarget, String newCode) {
        String current = email ? a.email : a.phone;
        if (current == null || !normalize(current).equals(normalize(oldTarget))) {
            return email ? fail("70026", "92019", "The old email does not match")
                    : fail("70024", "92017", "The old phone number does not match");
        }
        String error = checkCode(oldTarget, oldCode);
        if (error != null) {
            return codeError(error);
        }
        return bindContact(a, newTarget, newCode, email);
    }

    private static Resp changePassword(JsonObject b) {
        Account a;
        String password;
        if (b.has("wxPassword")) {
            JsonObject w = b.getAsJsonObject("wxPassword");
            String code = str(w, "code");
            a = code == null ? null : byWeChat(weChatIdentity(code).get("unionId").getAsString());
            password = str(w, "password");
        } else {
            JsonObject o = b.has("emailPassword") ? b.getAsJsonObject("emailPassword") : b.getAsJsonObject("phonePassword");
            if (o == null) {
                return fail("501", "10001", "Missing parameters");
            }
            String target = o.has("email") ? str(o, "email") : str(o, "phoneNumber");
            String error = checkCode(target, str(o, "verifyCode"));
            if (error != null) {
                return codeError(error);
            }
            a = find(target);
            password = str(o, "password");
        }
        if (a == null) {
            return fail("504", "11008", "Account not found");
        }
        a.password = password;
        return ok(null);
    }

    private static Resp logoff(Account a, String base, JsonObject b, boolean confirm) {
        if ("wx".equals(base)) {
            if (!confirm) {
                String code = str(b, "code");
                if (code == null || a.weChatId == null
                        || !a.weChatId.equals(weChatIdentity(code).get("unionId").getAsString())) {
                    return fail("70014", "92007", "WeChat does not match this account");
                }
            } else if (!a.logoffRequested || !a.key().equals(str(b, "accountId"))) {
                return fail("70016", "92009", "No account deletion was requested");
            }
        } else {
            String target = "email".equals(base) ? str(b, "email") : str(b, "phoneNumber");
            if (find(target) != a) {
                return fail("504", "11008", "Account not found");
            }
            String error = checkCode(target, str(b, "verifyCode"));
            if (error != null) {
                return codeError(error);
            }
        }
        if (!confirm) {
            a.logoffRequested = true;
            JsonObject d = new JsonObject();
            d.addProperty("cancelTime", StubServer.now());
            d.addProperty("accountId", a.key());
            return ok(d);
        }
        delete(a);
        return ok(null);
    }

    // ---- /Login/ (overseas and legacy) ----

    private static Resp legacy(String name, Req r) {
        JsonObject b = r.json();
        String emailName = str(b, "emailName");
        switch (name) {
            case "GetVerificationCode": {
                if (emailName == null || !emailName.contains("@")) {
                    return fail("404", "10001", "Invalid email");
                }
                issueCode(emailName);
                return ok(null);
            }
            case "MailVerification":
            case "LogoutVerification": {
                String error = checkCode(emailName, str(b, "VerificationCode"));
                if (error != null) {
                    return "expired".equals(error) ? fail("405", "11010", "Verification code expired")
                            : fail("404", "11009", "Invalid verification code");
                }
                Account a = find(emailName);
                if ("LogoutVerification".equals(name)) {
                    if (a == null) {
                        return fail("504", "11008", "Account not found");
                    }
                    a.logoffRequested = true;
                    return ok(new com.google.gson.JsonPrimitive(StubServer.now()));
                }
                return ok(null);
            }
            case "Login":
                return legacyLogin(emailName, str(b, "pwd"), str(b, "VerificationCode"), clientId(b));
            case "LoginByGoogle": {
                String idToken = str(b, "idTokenString");
                // Any non-blank idTokenString is accepted without being read or matched to
                // emailName. A real Google ID token is a signed JWT whose sub claim holds the
                // user's Google ID, whereas googleId here is "google-" plus the hex hash of the
                // lower-cased email.
                if (emailName == null || idToken == null || idToken.trim().isEmpty()) {
                    return fail("404", "11005", "Google sign-in failed");
                }
                Account a = find(emailName);
                boolean first = a == null;
                if (first) {
                    a = create();
                    a.email = emailName.trim();
                    a.nickname = emailName.substring(0, Math.max(0, emailName.indexOf('@')));
                }
                a.googleId = "google-" + Integer.toHexString(emailName.toLowerCase(Locale.ROOT).hashCode());
                a.googleNickname = emailName;
                return login(a, first, "google", clientId(b));
            }
            case "ResetPwd": {
                String error = checkCode(emailName, str(b, "VerificationCode"));
                if (error != null) {
                    return "expired".equals(error) ? fail("420", "11010", "Verification code expired")
                            : fail("421", "11009", "Invalid verification code");
                }
                Account a = find(emailName);
                if (a == null) {
                    a = create();
                    a.email = emailName.trim();
                }
                a.password = str(b, "NewPwd");
                return ok(null);
            }
            case "LogoutUser": {
                Account a = find(emailName);
                if (a == null || !a.logoffRequested) {
                    return fail("404", "10001", "No account deletion was requested");
                }
                delete(a);
                return ok(null);
            }
            case "GetAccessToken": {
                Account a = find(emailName);
                String clientId = clientId(b);
                if (a == null || a.clientId == null || !a.clientId.equals(clientId)) {
                    return fail("405", "11008", "Account not found");
                }
                String token = issueToken(a);
                JsonObject d = new JsonObject();
                d.addProperty("ID", a.id);
                d.addProperty("ClientId", clientId);
                d.addProperty("Email", a.email);
                d.addProperty("AccessToken", token);
                // ExpiresIn is always a fixed 604800 seconds (7 × 24 × 3600), but byToken checks
                // no age. A token here lasts until SignOut, expireToken(s), account deletion or
                // reset().
                d.addProperty("ExpiresIn", 7 * 24 * 3600);
                d.addProperty("TokenType", "Bearer");
                d.addProperty("IsValid", 1);
                d.addProperty("CreateDateTime", StubServer.now());
                return ok(d);
            }
            case "TokenIsValid": {
                Account a = byToken(token(b));
                if (a == null || a != find(emailName)) {
                    return withResultData(fail("406", "10003", "Invalid token"));
                }
                return withResultData(StubServer.envelope("200", "0", "Valid Token!", new com.google.gson.JsonPrimitive("")));
            }
            case "ChangePwd": {
                // JSON from AccountNetControl.changePassword, a form from SoldafenHttpService.
                Account a = find(emailName);
                if (a == null) {
                    return fail("504", "11008", "Account not found");
                }
                if (a.password != null && !a.password.equals(str(b, "OldPwd"))) {
                    return fail("405", "11006", "Old password is wrong");
                }
                a.password = str(b, "NewPwd");
                return ok(null);
            }
            case "IsSetPassword": {
                Account a = find(emailName);
                if (a == null) {
                    return fail("504", "11008", "Account not found");
                }
                return withResultData(StubServer.envelope("200", "0", "success",
                        new com.google.gson.JsonPrimitive(String.valueOf(a.password != null))));
            }
            default:
                break;
        }
        Account a = byToken(token(b));
        if (a == null || a != find(emailName)) {
            return fail("406", "10003", "Invalid token");
        }
        switch (name) {
            case "GetUserInfo":
                return ok(loginData(a, null, false));
            case "ChangeUserInfo":
                if (b.has("nickName")) a.nickname = str(b, "nickName");
                if (b.has("Gender")) a.gender = str(b, "Gender");
                if (b.has("countryId")) a.countryId = num(b, "countryId");
                if (b.has("jobId")) a.jobId = num(b, "jobId");
                return ok(null);
            case "UploadAvatar":
                a.avatar = str(b, "headicon");
                return ok(new com.google.gson.JsonPrimitive(a.avatar == null ? "" : a.avatar));
            case "SignOut":
                TOKENS.remove(token(b));
                return ok(null);
            default:
                return null;
        }
    }

    private static Resp legacyLogin(String email, String pwd, String code, String clientId) {
        if (code != null) {
            if (CODES.get(normalize(email)) == null) {
                return fail("422", "11011", "No verification code was sent");
            }
            String error = checkCode(email, code);
            if (error != null) {
                return "expired".equals(error) ? fail("420", "11010", "Verification code expired")
                        : fail("421", "11009", "Invalid verification code");
            }
            Account a = find(email);
            boolean first = a == null;
            if (first) {
                a = create();
                a.email = email.trim();
            }
            return login(a, first, "email", clientId);
        }
        Account a = find(email);
        if (a == null) {
            return fail("405", "11008", "Account not found");
        }
        if (a.password == null || !a.password.equals(pwd)) {
            return fail("404", "11005", "Wrong account or password");
        }
        return login(a, false, "password", clientId);
    }

    // ---- helpers ----

    private static Account create() {
        Account a = new Account(nextId++);
        ACCOUNTS.put(a.id, a);
        StubServer.log("account " + a.id + " created");
        return a;
    }

    private static void delete(Account a) {
        ACCOUNTS.remove(a.id);
        TOKENS.values().removeIf(id -> id == a.id);
        CloudData.deleteAccount(a);
        Community.deleteAccount(a);
        StubServer.log("account " + a.id + " deleted");
    }

    private static String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, a.id);
        return token;
    }

    /** A signed-in answer: CODE "201" marks an account that this login created. */
    private static Resp login(Account a, boolean first, String method, String clientId) {
        a.loginMethod = method;
        a.clientId = clientId;
        String token = issueToken(a);
        StubServer.log("account " + a.id + " signed in by " + method);
        return StubServer.envelope(first && !"wechat".equals(method) && !"google".equals(method) ? "201" : "200",
                "0", "success", loginData(a, token, first));
    }

    private static JsonObject loginData(Account a, String token, boolean first) {
        JsonObject d = new JsonObject();
        d.addProperty("ID", a.id);
        d.addProperty("AccountId", a.id);
        d.addProperty("UserID", a.key());
        d.addProperty("UserName", a.email != null ? a.email : a.phone);
        d.addProperty("mailName", a.email);
        d.addProperty("Email", a.email);
        d.addProperty("phoneNumber", a.phone);
        d.addProperty("nickName", a.nickname);
        d.addProperty("HeadIcon", a.avatar);
        d.addProperty("Gender", a.gender);
        d.addProperty("countryId", a.countryId);
        d.addProperty("jobId", a.jobId);
        d.addProperty("LoginMethod", a.loginMethod);
        d.addProperty("NetWorkID", a.key());
        d.addProperty("isValid", "1");
        d.addProperty("isLogin", "1");
        d.addProperty("IsFirstLogin", first);
        if (token != null) {
            d.addProperty("AccessToken", token);
            d.addProperty("RefreshToken", UUID.randomUUID().toString().replace("-", ""));
        }
        return d;
    }

    static JsonObject userInfo(Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("accountId", a.id);
        d.addProperty("email", a.email);
        d.addProperty("phoneNumber", a.phone);
        d.addProperty("gender", a.gender);
        d.addProperty("nickname", a.nickname);
        d.addProperty("countryId", a.countryId);
        d.addProperty("jobId", a.jobId);
        d.addProperty("avatar", a.avatar);
        d.addProperty("googleId", a.googleId);
        d.addProperty("googleNickname", a.googleNickname);
        d.addProperty("wechatId", a.weChatId);
        d.addProperty("wechatNickname", a.weChatNickname);
        return d;
    }

    /** TokenValidObject and LoginWithoutDataObject read "resultData" as a string. */
    private static Resp withResultData(Resp resp) {
        JsonObject o = com.google.gson.JsonParser.parseString(
                new String(resp.body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        o.addProperty("resultData", o.has("Data") && o.get("Data").isJsonPrimitive() ? o.get("Data").getAsString() : "");
        return Resp.json(o);
    }

    private static String token(JsonObject b) {
        JsonObject common = b.has("CommonParam") && b.get("CommonParam").isJsonObject() ? b.getAsJsonObject("CommonParam") : null;
        return common == null ? null : str(common, "AccessToken");
    }

    private static String clientId(JsonObject b) {
        JsonObject common = b.has("CommonParam") && b.get("CommonParam").isJsonObject() ? b.getAsJsonObject("CommonParam") : null;
        return common == null ? str(b, "clientId") : str(common, "ClientId");
    }

    /** Email in lower case; a mainland number without its +86 or 86 prefix, spaces or dashes. */
    static String normalize(String key) {
        if (key == null) {
            return "";
        }
        String k = key.trim().toLowerCase(Locale.ROOT);
        if (k.contains("@")) {
            return k;
        }
        k = k.replace(" ", "").replace("-", "");
        if (k.startsWith("+86")) {
            k = k.substring(3);
        } else if (k.startsWith("86") && k.length() == 13) {
            k = k.substring(2);
        }
        return k;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? null : s;
    }

    static Integer num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
