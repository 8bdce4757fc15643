package prefstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.framework.model.user.QCurrentUser;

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

    /**
     * The prefix of a key kept for one owner: "user" keys are the current user's, as
     * "user_<id>_<key>".
     */
    public static String getKeyPrefix(String owner) {
        return owner + "_" + QCurrentUser.me().getId() + "_";
    }

    /** Returns the named preferences file, opened privately. */
    public static SharedPreferences get(String name) {
        return get(name, Context.MODE_PRIVATE);
    }
}
