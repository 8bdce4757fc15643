package prefstore;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * The app's default preferences file, where settings are kept as strings and JSON.
 */
public final class JsonCacheStore {

    private JsonCacheStore() {
    }

    /** Returns the SharedPreferences of the default file. */
    public static Object create() {
        return AppEnvironment.appContext.getSharedPreferences("DefaultPreferenceHelper", Context.MODE_PRIVATE);
    }

    /** Returns the named preferences file, opened with the given mode. */
    public static SharedPreferences get(String name, int mode) {
        return AppEnvironment.appContext.getSharedPreferences(name, mode);
    }

    /** Returns the named preferences file, opened privately. */
    public static SharedPreferences get(String name) {
        return get(name, Context.MODE_PRIVATE);
    }
}
