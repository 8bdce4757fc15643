package login;

import android.util.Log;

/** Reports failed account API calls to the log. */
public final class LoginReporter {
    private LoginReporter() {
    }

    public static void reportApiError(String api, Integer errorCode, String errorMsg, String extra) {
        Log.w("LoginReporter", api + " code=" + errorCode + " msg=" + errorMsg + (extra == null ? "" : " " + extra));
    }
}
