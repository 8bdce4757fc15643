/*
 * Holds the signed-in user's fields as strings in the "current_user" preferences: getters read
 * them straight from the preferences, while setters buffer into one shared editor until
 * commitChanges writes them together. Until init binds the preferences, getters return null (getId
 * returns "") and setters drop their values. Login and agent checks are derived from the stored
 * id, pass token and bid, and CDN URL arrays are kept as Gson JSON text.
 */
package com.kwai.framework.model.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * The signed-in user of this process, kept in the "current_user" preferences. Changes are made
 * between startEdit() and commitChanges(), which writes them together.
 */
public class QCurrentUser implements app.account.Account {

    public static final QCurrentUser ME = new QCurrentUser();

    private static final String PREFS = "current_user";
    private static final Gson GSON = new Gson();

    /**
     * Null until init is called.
     */
    private SharedPreferences prefs;
    /**
     * Pending batch shared by every setter; null when no batch is open.
     */
    private SharedPreferences.Editor editor;

    public static QCurrentUser me() {
        return ME;
    }

    /** Binds the store to the app's preferences; called once by the Application. */
    public static void init(Context context) {
        ME.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    /**
     * The first setter opens the batch itself; the value is not visible to getters until
     * commitChanges, and it is dropped if init was never called. Returns this so setters can be
     * chained.
     */
    private synchronized QCurrentUser put(String key, String value) {
        if (editor == null) {
            startEdit();
        }
        if (editor != null) {
            editor.putString(key, value);
        }
        return this;
    }

    public synchronized QCurrentUser startEdit() {
        // An open batch is kept, so a startEdit in the middle of a batch joins it rather than
        // discarding its changes.
        if (prefs != null && editor == null) {
            editor = prefs.edit();
        }
        return this;
    }

    public synchronized void commitChanges() {
        if (editor != null) {
            // commit writes synchronously on the calling thread; nulling the editor makes the next
            // setter start a new batch.
            editor.commit();
            editor = null;
        }
    }

    /** Logged in when the server gave this user an id and a pass token. */
    public boolean isLogined() {
        return !TextUtils.isEmpty(getId()) && !TextUtils.isEmpty(getPassToken());
    }

    public boolean isValidUser() {
        return isLogined();
    }

    /** An agent acts for a merchant: its business user id is set and differs from its own id. */
    public boolean isAgent() {
        // With bid "42" and id "7" the user is an agent; with bid "7" and id "7", or with bid "0",
        // the user is not.
        return isValidBid() && !TextUtils.equals(getBid(), getId());
    }

    /** Whether the given user id is the current user, signed in as an agent. */
    public boolean isAgent(String userId) {
        return isAgent() && TextUtils.equals(userId, getId());
    }

    public boolean isValidBid() {
        return isValidBid(getBid());
    }

    public boolean isValidBid(String bid) {
        // Null, empty and "0" all count as no business id.
        return !TextUtils.isEmpty(bid) && !"0".equals(bid);
    }

    /** Forgets the signed-in user, keeping the last id as the previous user. */
    public synchronized void clearUserPreferenceValues() {
        if (prefs == null) {
            return;
        }
        String id = getId();
        // Dropping the open editor discards any uncommitted setter values.
        editor = null;
        SharedPreferences.Editor clear = prefs.edit().clear();
        // An empty id ("" from getId) leaves no previous-user entry behind.
        if (!TextUtils.isEmpty(id)) {
            clear.putString("pre_user_id", id);
        }
        clear.commit();
    }

    public String getId() {
        String id = get("id");
        // Never null, so callers can test it with isEmpty.
        return id == null ? "" : id;
    }

    public String getPreUserId() {
        return get("pre_user_id");
    }

    public String getBid() {
        return get("bid");
    }

    public String getName() {
        return get("name");
    }

    public String getToken() {
        return get("token");
    }

    public String getPassToken() {
        return get("pass_token");
    }

    public String getApiServiceToken() {
        return get("api_service_token");
    }

    public String getH5ServiceToken() {
        return get("h5_service_token");
    }

    public String getTokenClientSalt() {
        return get("token_client_salt");
    }

    public String getSecurityToken() {
        return get("security_token");
    }

    public String getAvatar() {
        return get("avatar");
    }

    public CDNUrl[] getAvatars() {
        String json = get("avatars");
        // Parses the JSON that setAvatars stored; null when it was never set.
        return json == null ? null : GSON.fromJson(json, CDNUrl[].class);
    }

    public QCurrentUser setId(String id) {
        return put("id", id);
    }

    public QCurrentUser setBid(String bid) {
        return put("bid", bid);
    }

    public QCurrentUser setName(String name) {
        return put("name", name);
    }

    public QCurrentUser setToken(String token) {
        return put("token", token);
    }

    public QCurrentUser setPassToken(String passToken) {
        return put("pass_token", passToken);
    }

    public QCurrentUser setApiServiceToken(String token) {
        return put("api_service_token", token);
    }

    public QCurrentUser setH5ServiceToken(String token) {
        return put("h5_service_token", token);
    }

    public QCurrentUser setTokenClientSalt(String salt) {
        return put("token_client_salt", salt);
    }

    public QCurrentUser setSecurityToken(String token) {
        return put("security_token", token);
    }

    public QCurrentUser setKwaiId(String kwaiId) {
        return put("kwai_id", kwaiId);
    }

    public QCurrentUser setSex(String sex) {
        return put("sex", sex);
    }

    public QCurrentUser setAvatar(String avatar) {
        return put("avatar", avatar);
    }

    public QCurrentUser setAvatars(CDNUrl[] avatars) {
        return put("avatars", avatars == null ? null : GSON.toJson(avatars));
    }

    public QCurrentUser setBackground(String url) {
        return put("background", url);
    }

    public QCurrentUser setBackgrounds(CDNUrl[] urls) {
        return put("backgrounds", urls == null ? null : GSON.toJson(urls));
    }

    public QCurrentUser setIsNewThirdPartyPlatformUser(boolean isNew) {
        // Stored as the text "true" or "false".
        return put("new_third_party_user", String.valueOf(isNew));
    }
}
