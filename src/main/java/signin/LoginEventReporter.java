/*
 * Logs each login start, with its page, to Android's info log.
 */
package signin;

import android.util.Log;

public final class LoginEventReporter {
    private LoginEventReporter() {
    }

    public static void logLoginStart(String page) {
        Log.i("LoginEventReporter", "login start " + page);
    }
}
