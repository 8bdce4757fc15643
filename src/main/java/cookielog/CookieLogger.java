package cookielog;

import android.util.Log;

/** The log of the web cookie handling, under the tag "YodaCookie" unless a line names its own. */
public final class CookieLogger {
    public static final CookieLogger INSTANCE = new CookieLogger();
    private static final String TAG = "YodaCookie";

    private CookieLogger() {
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }

    public void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
