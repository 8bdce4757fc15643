package util;

import android.util.Log;

/**
 * Writes an exception out for a report: its class, message, stack and causes.
 */
public final class ExceptionFormatter {
    private ExceptionFormatter() {
    }

    public static String format(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
