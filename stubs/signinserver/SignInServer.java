package signinserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import network.FactoryRegistry;

/**
 * Stand-in for the sign-in (passport) service and the merchant account API, which are outside
 * the program. A small HTTP server on this machine (127.0.0.1, a free port) that keeps its own
 * accounts: it sends SMS codes (to its outbox, see lastSmsCode), checks codes and passwords,
 * hands out pass, service and user (auth) tokens, answers multi-account choices, the
 * account-change token of a logged-in user and the staff lists.
 * Point the app at it with the setting RouteType.HOST_SETTING ("llmerchant.apiHost") = url().
 * Every form post must carry a valid "sig" (network.FactoryRegistry.sign).
 */
public class SignInServer {
    public static final int OK = 1;
    public static final int BAD_SIGNATURE = 100110001;
    public static final int WRONG_CODE = 100110002;
    public static final int WRONG_PASSWORD = 100110003;
    public static final int NO_ACCOUNT = 100110004;
    public static final int BAD_TOKEN = 100110005;
    public static final int NOT_ENABLED = 100110006;
    /** A captcha must be passed first; the reply carries captchaUrl. */
    public static final int CAPTCHA_NEEDED = 400001;
    /** The account has login protection on (set in the partner app) and may not log in here. */
    public static final int ACCOUNT_PROTECTED = 100110021;
    /** Wrong passwords for one phone after which a captcha is asked. */
    public static final int PASSWORD_TRIES = 3;

    /** One account of the stand-in service. */
    public static class Account {
        public final String userId;
        public final String bUserId;
        public final String countryCode;
        public final String phone;
        public final String password;
        public final String name;
        public final String merchantName;

        public Account(String userId, String bUserId, String countryCode, String phone, String password,
                String name, String merchantName) {
            this.userId = userId;
            this.bUserId = bUserId;
            this.countryCode = countryCode;
            this.phone = phone;
            this.password = password;
            this.name = name;
            this.merchantName = merchantName;
        }
    }

    private final Gson mGson = new Gson();
    private final SecureRandom mRandom = new SecureRandom();
    private final List<Account> mAccounts = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> mSmsOutbox = new ConcurrentHashMap<>();
    private final Map<String, String> mMultiUserTokens = new ConcurrentHashMap<>();
    private final Map<String, String> mPassTokens = new ConcurrentHashMap<>();
    private final Map<String, String> mServiceTokens = new ConcurrentHashMap<>();
    private final Map<String, String> mAuthTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> mFailedPasswords = new ConcurrentHashMap<>();
    private final Map<String, String> mCaptchaSessions = new ConcurrentHashMap<>();
    private final Map<String, String> mCaptchaTokens = new ConcurrentHashMap<>();
    private final Map<String, String> mQuickLoginTokens = new ConcurrentHashMap<>();
    private final java.util.Set<String> mProtected = ConcurrentHashMap.newKeySet();
    private final java.util.Set<String> mBidLoginApps = ConcurrentHashMap.newKeySet();
    private final List<String> mRequestLog = Collections.synchronizedList(new ArrayList<>());
    private HttpServer mServer;

    public SignInServer addAccount(Account account) {
        mAccounts.add(account);
        return this;
    }

    public synchronized String start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    /** The last code "sent" by SMS to a phone, or null. */
    public String lastSmsCode(String countryCode, String phone) {
        return mSmsOutbox.get(normalise(countryCode) + "-" + phone);
    }

    /** A pass token for an account, as left on a device where it logged in before. */
    public String issuePassToken(String userId) {
        String passToken = newToken();
        mPassTokens.put(passToken, userId);
        return passToken;
    }

    /** A service token for an account, as a login on this device gives it. */
    public String issueServiceToken(String userId) {
        String serviceToken = newToken();
        mServiceTokens.put(serviceToken, userId);
        return serviceToken;
    }

    /** A multi-user token for the accounts of a phone, as a phone login with several accounts gives. */
    public String issueMultiUserToken(String countryCode, String phone) {
        String token = newToken();
        mMultiUserTokens.put(token, normalise(countryCode) + "-" + phone);
        return token;
    }

    /** Turns the merchant (bid) login on for an app id, as its login config then says. */
    public SignInServer enableBidLogin(String appId) {
        mBidLoginApps.add(appId);
        return this;
    }

    /** Turns login protection on for an account: its logins are then refused. */
    public SignInServer protect(String userId) {
        mProtected.add(userId);
        return this;
    }

    /** The user whose login was answered with this user (auth) token, or null. */
    public String userOfToken(String token) {
        return token == null ? null : mAuthTokens.get(token);
    }

    /** Paths of the requests received, in order. */
    public List<String> requests() {
        return new ArrayList<>(mRequestLog);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        mRequestLog.add(path);
        String body = readBody(exchange.getRequestBody());
        JsonObject reply;
        try {
            reply = answer(path, exchange, body);
        } catch (RuntimeException e) {
            reply = error(500, e.toString());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, HttpExchange exchange, String body) {
        if (path.equals("/captcha")) {
            return passCaptcha(parseForm(exchange.getRequestURI().getRawQuery()).get("session"));
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/json")) {
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (path.startsWith("/rest/merchant/apicenter/account/queryServiceStaffUserList")) {
                return staffList(request, loggedInUser(parseForm(exchange.getRequestURI().getRawQuery())),
                        path.endsWith("ByVisitorId"));
            }
            if (path.equals("/rest/merchant/apicenter/account/checkUser")) {
                return checkUser(request, parseForm(exchange.getRequestURI().getRawQuery()));
            }
            return error(404, "unknown path " + path);
        }
        Map<String, String> form = parseForm(body);
        Map<String, String> signed = new TreeMap<>(form);
        String sig = signed.remove("sig");
        signed.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
        if (sig == null || !sig.equals(FactoryRegistry.sign(signed))) {
            return error(BAD_SIGNATURE, "bad signature");
        }
        String sid = form.get("sid");
        if (path.endsWith("/login/config")) {
            return mBidLoginApps.contains(sid) ? ok() : error(NOT_ENABLED, "merchant login is not on for " + sid);
        }
        if (path.endsWith("/sms/code")) {
            String code = String.format("%06d", mRandom.nextInt(1000000));
            mSmsOutbox.put(normalise(form.get("countryCode")) + "-" + form.get("phone"), code);
            return ok();
        }
        if (path.endsWith("/login/mobileCode")) {
            String key = normalise(form.get("countryCode")) + "-" + form.get("phone");
            String code = mSmsOutbox.get(key);
            if (code == null || !code.equals(form.get("smsCode"))) {
                return error(WRONG_CODE, "wrong verification code");
            }
            mSmsOutbox.remove(key);
            return loginByPhone(sid, form.get("countryCode"), form.get("phone"), null);
        }
        if (path.endsWith("/n/user/login/mobile")) {
            return loginByPhone(sid, form.get("mobileCountryCode"), form.get("mobile"), form.get("password"));
        }
        if (path.endsWith("/n/user/login/quickLogin")) {
            String userId = mQuickLoginTokens.get(String.valueOf(form.get("quickloginToken")));
            if (userId == null || !userId.equals(form.get("userId"))) {
                return error(BAD_TOKEN, "quick login token expired");
            }
            return loggedIn(sid, find(userId));
        }
        if (path.endsWith("/login/mobilePassword")) {
            return passwordLogin(sid, form);
        }
        if (path.endsWith("/login/multiUserToken") || path.endsWith("/login/multiTokenLogin")
                || path.endsWith("/login/multiAccountChangeLogin")) {
            String key = mMultiUserTokens.get(form.get("multiUserToken"));
            Account account = find(form.get("targetUserId"));
            if (key == null || account == null || !key.equals(account.countryCode + "-" + account.phone)) {
                return error(BAD_TOKEN, "multi user token expired");
            }
            return loggedIn(sid, account);
        }
        if (path.endsWith("/login/multiAccountChangeToken")) {
            Account me = loggedInUser(signed);
            if (me == null) {
                return error(BAD_TOKEN, "not logged in");
            }
            String token = issueMultiUserToken(me.countryCode, me.phone);
            JsonObject reply = ok();
            reply.addProperty("multiUserToken", token);
            reply.addProperty(sid + ".mt", token);
            return reply;
        }
        if (path.endsWith("/login/passToken")) {
            Account account = find(mPassTokens.get(String.valueOf(form.get("passToken"))));
            if (account == null) {
                return error(BAD_TOKEN, "pass token expired");
            }
            return loggedIn(sid, account);
        }
        return error(404, "unknown path " + path);
    }

    /**
     * After PASSWORD_TRIES wrong passwords for a phone, every attempt must carry a passed captcha
     * (ztIdentityVerificationType = session, ztIdentityVerificationCheckToken = its token).
     */
    private JsonObject passwordLogin(String sid, Map<String, String> form) {
        String key = normalise(form.get("countryCode")) + "-" + form.get("phone");
        if (mFailedPasswords.getOrDefault(key, 0) >= PASSWORD_TRIES) {
            String session = form.get("ztIdentityVerificationType");
            String token = form.get("ztIdentityVerificationCheckToken");
            if (session == null || token == null || !session.equals(mCaptchaTokens.remove(token))
                    || !key.equals(mCaptchaSessions.remove(session))) {
                String newSession = newToken();
                mCaptchaSessions.put(newSession, key);
                JsonObject reply = error(CAPTCHA_NEEDED, "please pass the captcha");
                reply.addProperty("captchaUrl", url() + "/captcha?session=" + newSession);
                return reply;
            }
        }
        JsonObject reply = loginByPhone(sid, form.get("countryCode"), form.get("phone"), form.get("password"));
        if (reply.get("result").getAsInt() == WRONG_PASSWORD) {
            mFailedPasswords.merge(key, 1, Integer::sum);
        } else {
            mFailedPasswords.remove(key);
        }
        return reply;
    }

    /** The captcha page of a session; the stand-in sets no puzzle, so opening it passes it. */
    private JsonObject passCaptcha(String session) {
        if (session == null || !mCaptchaSessions.containsKey(session)) {
            return error(BAD_TOKEN, "captcha session expired");
        }
        String token = newToken();
        mCaptchaTokens.put(token, session);
        JsonObject reply = ok();
        reply.addProperty("sessionId", session);
        reply.addProperty("token", token);
        return reply;
    }

    private JsonObject loginByPhone(String sid, String countryCode, String phone, String password) {
        List<Account> matches = new ArrayList<>();
        for (Account account : snapshot()) {
            if (account.phone.equals(phone) && account.countryCode.equals(normalise(countryCode))
                    && (password == null || password.equals(account.password))) {
                matches.add(account);
            }
        }
        if (matches.isEmpty()) {
            return password == null ? error(NO_ACCOUNT, "no account for this phone")
                    : error(WRONG_PASSWORD, "wrong phone or password");
        }
        if (matches.size() == 1) {
            return loggedIn(sid, matches.get(0));
        }
        String token = newToken();
        mMultiUserTokens.put(token, matches.get(0).countryCode + "-" + phone);
        JsonObject reply = ok();
        reply.addProperty("multiUserToken", token);
        reply.addProperty(sid + ".mt", token);
        reply.add("userInfos", userInfos(matches));
        return reply;
    }

    private JsonObject loggedIn(String sid, Account account) {
        if (mProtected.contains(account.userId)) {
            return error(ACCOUNT_PROTECTED, "account protection is on");
        }
        String passToken = newToken();
        mPassTokens.put(passToken, account.userId);
        JsonObject reply = ok();
        reply.addProperty("userId", account.userId);
        reply.addProperty("bUserId", account.bUserId);
        String quickLoginToken = newToken();
        mQuickLoginTokens.put(quickLoginToken, account.userId);
        reply.addProperty("quickLoginToken", quickLoginToken);
        reply.addProperty("quickLoginTokenExpireTime", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        reply.addProperty("userName", account.name);
        reply.addProperty("mobile", account.phone);
        reply.addProperty("mobileCountryCode", "+" + account.countryCode);
        reply.addProperty("passToken", passToken);
        reply.addProperty(sid + "_st", issueServiceToken(account.userId));
        String authToken = newToken();
        mAuthTokens.put(authToken, account.userId);
        reply.addProperty(sid + ".at", authToken);
        reply.add("userInfos", userInfos(Collections.singletonList(account)));
        return reply;
    }

    /**
     * The staff accounts of the multi-user token's phone, or by visitor id of the logged-in user's
     * phone; the logged-in user's own row is marked loginUser.
     */
    private JsonObject staffList(JsonObject request, Account me, boolean byVisitorId) {
        String keyword = request.has("keyword") && !request.get("keyword").isJsonNull()
                ? request.get("keyword").getAsString() : "";
        String phoneKey = byVisitorId ? (me == null ? null : me.countryCode + "-" + me.phone)
                : request.has("token") && !request.get("token").isJsonNull()
                ? mMultiUserTokens.get(request.get("token").getAsString()) : null;
        if (phoneKey == null) {
            return error(BAD_TOKEN, "multi user token expired");
        }
        JsonArray list = new JsonArray();
        for (Account account : snapshot()) {
            if (account.merchantName != null && account.merchantName.contains(keyword)
                    && phoneKey.equals(account.countryCode + "-" + account.phone)) {
                JsonObject staff = new JsonObject();
                staff.addProperty("ksUserId", Long.parseLong(account.userId));
                staff.addProperty("merchantUserId", Long.parseLong(account.userId));
                staff.addProperty("merchantId", Long.parseLong(account.bUserId));
                staff.addProperty("userBid", Long.parseLong(account.bUserId));
                staff.addProperty("merchantName", account.merchantName);
                staff.addProperty("loginUser", account == me);
                list.add(staff);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", request.has("pageNo") ? request.get("pageNo").getAsInt() : 1);
        page.addProperty("total", list.size());
        page.add("serviceStaffUserVOList", list);
        JsonObject reply = ok();
        reply.add("data", page);
        return reply;
    }

    /** Whether the user that a service token names may switch to checkUserId (an account on its phone). */
    private JsonObject checkUser(JsonObject request, Map<String, String> query) {
        Account me = loggedInUser(query);
        if (me == null) {
            return error(BAD_TOKEN, "not logged in");
        }
        Account target = request.has("checkUserId") && !request.get("checkUserId").isJsonNull()
                ? find(request.get("checkUserId").getAsString()) : null;
        JsonObject reply = ok();
        reply.addProperty("switchable", target != null && target.countryCode.equals(me.countryCode)
                && target.phone.equals(me.phone));
        return reply;
    }

    /** The account that a service token among the query's params names, or null. */
    private Account loggedInUser(Map<String, String> query) {
        Account me = null;
        for (Map.Entry<String, String> param : query.entrySet()) {
            if (param.getKey().endsWith("_st") && mServiceTokens.containsKey(param.getValue())) {
                me = find(mServiceTokens.get(param.getValue()));
            }
        }
        return me;
    }

    private JsonArray userInfos(List<Account> accounts) {
        JsonArray infos = new JsonArray();
        for (Account account : accounts) {
            JsonObject info = new JsonObject();
            info.addProperty("userId", account.userId);
            info.addProperty("name", account.name);
            infos.add(info);
        }
        return infos;
    }

    private Account find(String userId) {
        for (Account account : snapshot()) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    private List<Account> snapshot() {
        synchronized (mAccounts) {
            return new ArrayList<>(mAccounts);
        }
    }

    private static String normalise(String countryCode) {
        return countryCode == null ? "" : countryCode.replace("+", "");
    }

    private String newToken() {
        return Long.toHexString(mRandom.nextLong()) + Long.toHexString(mRandom.nextLong());
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", OK);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", code);
        reply.addProperty("error_msg", message);
        return reply;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new TreeMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
