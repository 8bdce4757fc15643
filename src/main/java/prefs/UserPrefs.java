package prefs;

import android.content.SharedPreferences;

import jsonstore.JsonCacheStore;

/** Per-user flags of the scan pages, in the default preferences file under the user's key prefix. */
public final class UserPrefs {
    public static final SharedPreferences preferences = (SharedPreferences) prefstore.JsonCacheStore.create();

    private UserPrefs() {
    }

    /** Whether the signed-in user has seen the commodity-search guide on the scan page. */
    public static boolean isCommodityGuideShown() {
        return preferences.getBoolean(JsonCacheStore.keyPrefix("user") + "hasShowCommodityGuideInQRCode", false);
    }
}
