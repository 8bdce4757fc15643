package logging;

import android.util.Log;

/**
 * The account screens' log.
 */
public final class AccountLog {

    private AccountLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
