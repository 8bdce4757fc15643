package shareprefs;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** Share preferences kept per user: their keys start with JsonCacheStore.getKeyPrefix("user"). */
public final class UserPrefsHolder {
    public static final SharedPreferences preferences = JsonCacheStore.get("share_user");

    private UserPrefsHolder() {
    }
}
