package startupcache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import env.AppEnvironment;

/**
 * The startup configs kept for pages to read at start: each config as JSON in the preferences
 * under its root key, or in memoryCache once loaded.
 */
public final class StartupCacheManager {
    private static volatile StartupCacheManager instance;

    public JsonObject memoryCache;
    public final SharedPreferences prefs;

    private StartupCacheManager() {
        prefs = AppEnvironment.getContext().getSharedPreferences("startup_cache", Context.MODE_PRIVATE);
    }

    public static StartupCacheManager getInstance() {
        if (instance == null) {
            synchronized (StartupCacheManager.class) {
                if (instance == null) {
                    instance = new StartupCacheManager();
                }
            }
        }
        return instance;
    }
}
