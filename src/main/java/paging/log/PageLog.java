/*
 * Writes paged-list log lines to the Android log at info level.
 */
package paging.log;

import android.util.Log;

/**
 * The paged-list log.
 */
public final class PageLog {

    /**
     * Static use only; no instances.
     */
    private PageLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
