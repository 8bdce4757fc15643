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

    /** A line followed by its values. */
    public void info(String tag, String message, Object... values) {
        StringBuilder line = new StringBuilder(message);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.i(tag, line.toString());
    }
}
