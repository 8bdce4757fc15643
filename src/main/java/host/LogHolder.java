/*
 * A single shared instance that hands the KRN router's tagged messages straight to Log, at info,
 * warn or error level by method.
 */
package host;

import com.velbeno.utility.Log;

/**
 * The KRN router's log.
 */
public final class LogHolder {
    public static final LogHolder INSTANCE = new LogHolder();

    private LogHolder() {
    }

    public void info(String tag, String message) {
        Log.info(tag, message);
    }

    public void w(String tag, String message) {
        Log.warn(tag, message);
    }

    public void error(String tag, String message) {
        Log.error(tag, message);
    }
}
