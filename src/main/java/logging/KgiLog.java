package logging;

import android.util.Log;

/**
 * Log of the KGI SDK under the tag "KGI".
 */
public final class KgiLog {
    private KgiLog() {}

    /**
     * Kotlin default-argument form: bit 1 of {@code mask} says {@code force} was left out.
     */
    public static void debug(String msg, boolean force, int mask, Object marker) {
        Log.d("KGI", msg);
    }
}
