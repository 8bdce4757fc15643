package logs;

import com.velbeno.utility.Log;

/** The React Native log, at info, warn and error level. */
public final class ReactNativeLogger {
    private ReactNativeLogger() {
    }

    public static void info(String tag, String message) {
        Log.info(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.error(tag, message, error);
    }
}
