package krncache;

import java.io.File;
import java.util.concurrent.TimeUnit;

import env.AppEnvironment;

/**
 * KRN's named caches: the files in the app's cache folder krn_cache/&lt;name&gt;. Cleaning deletes
 * a cache's files; with recursive its sub-folders go too.
 */
public final class KrnCacheManager {
    private KrnCacheManager() {
    }

    public static File getCacheDir(String name) {
        return new File(AppEnvironment.getAppContext().getCacheDir(), "krn_cache/" + name);
    }

    public static void clean(String name, boolean recursive) {
        delete(getCacheDir(name), recursive, Long.MAX_VALUE);
    }

    /** Cleans the named API cache, keeping the files written within the last keepDays days. */
    public static void cleanApi(String name, boolean recursive, int keepDays) {
        delete(getCacheDir(name), recursive, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(keepDays));
    }

    private static void delete(File dir, boolean recursive, long writtenBefore) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    delete(file, true, writtenBefore);
                    file.delete();
                }
            } else if (file.lastModified() <= writtenBefore) {
                file.delete();
            }
        }
    }
}
