package identity;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** Per-user settings kept on the device. */
public final class UserPreferences {

    public static final SharedPreferences preferences = JsonCacheStore.get("user_preferences", 0);

    private UserPreferences() {
    }

    /** Whether requests are sent without the user's token ("omit_token"). */
    public static boolean shouldOmitToken() {
        return preferences.getBoolean("omit_token", false);
    }
}
