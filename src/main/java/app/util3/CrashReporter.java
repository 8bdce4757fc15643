/*
 * Logs a throwable under the "@crash" tag with an empty message; reportError joins its two strings
 * with a space and logs them as a new RuntimeException through the same path.
 */
package app.util3;

import com.velbeno.utility.Log;

public class CrashReporter {
    public static void logCrash(final Throwable t) {
        Log.e("@crash", "", t);
    }

    public static void reportError(final String s, String s2) {
        logCrash(new RuntimeException(s + " " + s2));
    }
}
