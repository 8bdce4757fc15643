package channel;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

import remark.PageMetrics;

/**
 * The IOC tables' service for -1878684066 (createSingleton; SINGLETON_MAP names it screenshot.ScreenshotManager):
 * the remarks the current user gave other users, kept in the preferences file user_remark by user id.
 */
public class ChannelHost implements PageMetrics {
    private final SharedPreferences remarks = JsonCacheStore.get("user_remark");

    @Override
    public String getRemark(String userId) {
        return remarks.getString(userId, "");
    }
}
