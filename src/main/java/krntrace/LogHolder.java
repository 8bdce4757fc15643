package krntrace;

import android.util.Log;

/** KRN's trace log: lines by tag. */
public final class LogHolder {
    public static final LogHolder INSTANCE = new LogHolder();

    private LogHolder() {
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
