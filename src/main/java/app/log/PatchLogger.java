package app.log;

import android.util.Log;

/**
 * The log of the patch machinery (diff patching and the plugin it installs).
 */
public final class PatchLogger {

    public static final PatchLogger INSTANCE = new PatchLogger();

    private static final String TAG = "Patch";

    private PatchLogger() {
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
