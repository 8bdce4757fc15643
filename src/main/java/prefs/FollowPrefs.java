/*
 * Stores two values about fetching the followed-users list in the file that JsonCacheStore.create
 * opens. The file is reopened on each call.
 */
package prefs;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** When the followed-users list was last fetched: in full, and incrementally (the server's lastModified). */
public final class FollowPrefs {
    private static final String LAST_REQUEST_TIME = "folUserLastRequestTime";
    private static final String LAST_ALL_REQUEST_TIME = "folUserLastAllRequestTime";

    private FollowPrefs() {
    }

    private static SharedPreferences preferences() {
        return (SharedPreferences) JsonCacheStore.create();
    }

    public static String getFolUserLastRequestTime() {
        // Empty string until a time has been stored.
        return preferences().getString(LAST_REQUEST_TIME, "");
    }

    public static void setFolUserLastRequestTime(String time) {
        // apply makes the value readable at once and saves it to disk in the background.
        preferences().edit().putString(LAST_REQUEST_TIME, time).apply();
    }

    public static Long getFolUserLastAllRequestTime() {
        // Returns the stored long boxed, or 0 when none has been stored.
        return preferences().getLong(LAST_ALL_REQUEST_TIME, 0L);
    }
}
