package vipcore;

import java.lang.reflect.Type;

import jsonstore.JsonCacheStore;

/**
 * Reads the VIP info that was last taken over (VipConfigPrefs, the current user's
 * "userCoronaVipConfig"); null when none is kept.
 */
public final class VipCache {

    private VipCache() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T read(Type type) {
        String json = VipConfigPrefs.prefs.getString(JsonCacheStore.keyPrefix("user") + "userCoronaVipConfig", null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return (T) JsonCacheStore.fromJson(json, type);
    }
}
