package shareprefs;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** The share feature's preferences (share-guide bubble state, time of the last share). */
public final class SharePrefsHolder {
    public static final SharedPreferences preferences = JsonCacheStore.get("share");

    private SharePrefsHolder() {
    }
}
