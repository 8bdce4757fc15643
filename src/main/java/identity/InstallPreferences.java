package identity;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** What the app remembers about its installation (e.g. "new_device_install_app_time"). */
public final class InstallPreferences {

    public static final SharedPreferences preferences = JsonCacheStore.get("install_preferences", 0);

    private InstallPreferences() {
    }
}
