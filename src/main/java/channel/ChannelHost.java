package channel;

import android.content.SharedPreferences;

import aliasstore.AliasStore;

import prefstore.JsonCacheStore;

import remark.PageMetrics;

/**
 * The IOC tables' service for -1878684066 (createSingleton; SINGLETON_MAP names it screenshot.ScreenshotManager):
 * the remarks (aliases) the current user gave other users, kept in the preferences file user_remark
 * by user id.
 */
public class ChannelHost implements PageMetrics, AliasStore {
    private final SharedPreferences remarks = JsonCacheStore.get("user_remark");

    @Override
    public String getRemark(String userId) {
        return remarks.getString(userId, "");
    }

    @Override
    public String getAlias(String userId, String defaultAlias) {
        return remarks.getString(userId, defaultAlias);
    }

    @Override
    public void putAlias(String userId, String alias) {
        remarks.edit().putString(userId, alias).apply();
    }
}
