/*
 * Holds one static task that deletes each entry in the app context's cache directory through
 * FileCacheSizer and then logs the clear; no callback is answered.
 */
package post.bridge;

import com.velbeno.utility.Log;

import env.AppEnvironment;
import util.files.FileCacheSizer;

/** clearCache's one shared task: it empties the app's cache folder. */
public final class CacheClearHelper {
    public static final Runnable task = () -> {
        java.io.File[] files = AppEnvironment.getAppContext().getCacheDir().listFiles();
        // listFiles returns null when the directory cannot be read, so nothing is deleted but the
        // log still runs.
        if (files != null) {
            for (java.io.File file : files) {
                FileCacheSizer.delete(file);
            }
        }
        Log.info("PostBridgeModuleImpl", "cache cleared");
    };

    private CacheClearHelper() {
    }
}
