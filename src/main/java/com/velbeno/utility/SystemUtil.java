package com.velbeno.utility;

import android.util.Log;

/**
 * Process and build facts that library glue asks for.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    /** Verbose library logs are redirected only when the platform log is set to show them. */
    public static boolean isLogEnabled() {
        return Log.isLoggable("KwaiSharedPreferences", Log.DEBUG);
    }
}
