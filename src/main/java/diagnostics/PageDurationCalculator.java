package diagnostics;

import android.util.Log;

/** Text helpers of the performance monitors. */
public final class PageDurationCalculator {
    private PageDurationCalculator() {
    }

    public static String getStackTraceString(Throwable error) {
        return Log.getStackTraceString(error);
    }
}
