/*
 * Writes info-level messages under the fixed tag "LogUtil" through its single public INSTANCE.
 */
package logging;

import android.util.Log;

/**
 * A plain info log.
 */
public final class LogUtilKt {

    public static final LogUtilKt INSTANCE = new LogUtilKt();

    private static final String TAG = "LogUtil";

    private LogUtilKt() {
    }

    public void logInfo(String message) {
        Log.i(TAG, message);
    }
}
