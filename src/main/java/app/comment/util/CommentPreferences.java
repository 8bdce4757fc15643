package app.comment.util;

import android.content.SharedPreferences;

import java.lang.reflect.Type;

import jsonstore.JsonCacheStore;

/**
 * Comment settings kept on the device. The frequency caps of all comment guides share one JSON
 * map under "commentFrequencyControlHelper".
 */
public final class CommentPreferences {
    public static final SharedPreferences preferences = prefstore.JsonCacheStore.get("comment_preferences");

    private CommentPreferences() {
    }

    /** The stored map read as type, or null when nothing is stored yet. */
    @SuppressWarnings("unchecked")
    public static <T> T getFrequencyMap(Type type) {
        String json = preferences.getString("commentFrequencyControlHelper", null);
        return json == null ? null : (T) JsonCacheStore.fromJson(json, type);
    }
}
