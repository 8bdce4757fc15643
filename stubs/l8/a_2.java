package l8;

import android.util.Log;

/**
 * Stand-in for React Native's log (FLog): warnings and info lines.
 */
public final class a_2 {
    private a_2() {
    }

    public static void A(String tag, String message) {
        Log.w(tag, message);
    }

    public static void B(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void g(String tag, String message) {
        Log.i(tag, message);
    }
}
