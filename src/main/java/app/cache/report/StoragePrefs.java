/*
 * Static access to a single SharedPreferences store from JsonCacheStore: two used-size readers and
 * one app code size writer.
 */
package app.cache.report;

import android.content.SharedPreferences;

import preference.EditorCommitter;

import storage.JsonCacheStore;

public final class StoragePrefs {
    public static final SharedPreferences prefs = JsonCacheStore.getPreferences();

    /**
     * Gives 0 when the key has never been written.
     */
    public static long getDyLiteUsedSize() {
        return prefs.getLong("DyLiteUsedSize", 0L);
    }

    public static long getDyUsedSize() {
        return prefs.getLong("DyUsedSize", 0L);
    }

    /**
     * Written through EditorCommitter.apply, in the same way as the keys in PreDownloadIdleTask.
     */
    public static void setAppCodeSize(long size) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("AppCodeSize", size);
        EditorCommitter.apply(editor);
    }

}
