package log;

import android.util.Log;

/**
 * Log of the POI caches.
 */
public final class CacheLogger {
    private CacheLogger() {}

    public static void log(String msg) {
        Log.i("PoiCache", msg);
    }
}
