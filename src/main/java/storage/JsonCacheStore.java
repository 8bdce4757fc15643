/*
 * Opens the app's preferences files through the app context, and hands JSON encoding and decoding
 * to the jsonstore package's class of the same name, so callers here reach both through one class.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * The app's default preferences, shared by the small stores that keep flags and sizes.
 */
public final class JsonCacheStore {
    private JsonCacheStore() {
    }

    public static SharedPreferences getPreferences() {
        Context context = AppEnvironment.appContext;
        // The package name plus "_preferences" in private mode is the file Android's default
        // preferences use, so this sees the same values as PrefsHelper.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(String name, int mode) {
        return AppEnvironment.appContext.getSharedPreferences(name, mode);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return jsonstore.JsonCacheStore.fromJson(json, type);
    }

    public static Object fromJson(String json, java.lang.reflect.Type type) {
        return jsonstore.JsonCacheStore.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return jsonstore.JsonCacheStore.toJson(value);
    }
}
