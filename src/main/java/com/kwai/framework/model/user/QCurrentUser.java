package com.kwai.framework.model.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import env.AppEnvironment;

/**
 * The logged-in user, kept in the preferences file "current_user". Writes go through
 * startEdit() ... commitChanges(), which saves them together.
 */
public class QCurrentUser {
    public static final QCurrentUser ME = new QCurrentUser();

    private SharedPreferences.Editor mEditor;

    private SharedPreferences prefs() {
        return AppEnvironment.appContext.getSharedPreferences("current_user", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs().getString(key, null);
    }

    private QCurrentUser put(String key, String value) {
        SharedPreferences.Editor editor = mEditor != null ? mEditor : prefs().edit();
        editor.putString(key, value);
        if (mEditor == null) {
            editor.apply();
        }
        return this;
    }

    public synchronized QCurrentUser startEdit() {
        mEditor = prefs().edit();
        return this;
    }

    public synchronized void commitChanges() {
        if (mEditor != null) {
            mEditor.commit();
            mEditor = null;
        }
    }

    public void clearUserPreferenceValues() {
        prefs().edit().clear().commit();
    }

    public boolean isLogined() {
        return !TextUtils.isEmpty(getId()) && (!TextUtils.isEmpty(getApiServiceToken()) || !TextUtils.isEmpty(getToken()));
    }

    public boolean isValidBid() {
        return isValidBid(getBid());
    }

    /** A business id is valid when it is set and not "0". */
    public boolean isValidBid(String bid) {
        return !TextUtils.isEmpty(bid) && !"0".equals(bid);
    }

    /** An agent (service staff) is logged in when the current service is the staff service. */
    public boolean isAgent() {
        return "syvora.merchant.api".equals(AppEnvironment.getServiceId());
    }

    /** Whether the given user id is the current user logged in as an agent. */
    public boolean isAgent(String userId) {
        return isAgent() && TextUtils.equals(userId, getId());
    }

    public String getId() { return get("id"); }
    public String getBid() { return get("bid"); }
    public String getName() { return get("name"); }
    public String getAvatar() { return get("avatar"); }
    public String getToken() { return get("token"); }
    public String getPassToken() { return get("pass_token"); }
    public String getApiServiceToken() { return get("api_service_token"); }

    public QCurrentUser setId(String id) { return put("id", id); }
    public QCurrentUser setBid(String bid) { return put("bid", bid); }
    public QCurrentUser setName(String name) { return put("name", name); }
    public QCurrentUser setAvatar(String avatar) { return put("avatar", avatar); }
    public QCurrentUser setAvatars(Object avatars) { return put("avatars", avatars == null ? null : String.valueOf(avatars)); }
    public QCurrentUser setSex(String sex) { return put("sex", sex); }
    public QCurrentUser setBackground(String url) { return put("background", url); }
    public QCurrentUser setBackgrounds(Object urls) { return put("backgrounds", urls == null ? null : String.valueOf(urls)); }
    public QCurrentUser setKwaiId(String kwaiId) { return put("kwai_id", kwaiId); }
    public QCurrentUser setToken(String token) { return put("token", token); }
    public QCurrentUser setSecurityToken(String token) { return put("security_token", token); }
    public QCurrentUser setTokenClientSalt(String salt) { return put("token_client_salt", salt); }
    public QCurrentUser setPassToken(String passToken) { return put("pass_token", passToken); }
    public QCurrentUser setApiServiceToken(String token) { return put("api_service_token", token); }
    public QCurrentUser setH5ServiceToken(String token) { return put("h5_service_token", token); }
}
