package qrlog;

import android.util.Log;

/** The QR plugin loader's log: info and error lines under the caller's tag. */
public final class QrLog {
    private QrLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
