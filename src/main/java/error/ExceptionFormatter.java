package error;

import android.util.Log;

/** Writes an exception out as text (its class, message and stack) for a report. */
public final class ExceptionFormatter {
    private ExceptionFormatter() {
    }

    public static String format(Throwable error) {
        return Log.getStackTraceString(error);
    }
}
