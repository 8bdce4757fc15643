/*
 * Forwards KRN's logs to the utility Log; the singleton's two instance methods take the caller's
 * tag, while the static overloads use "KRN", a module-derived tag or a given tag, several simply
 * delegating to another overload.
 */
package krnlog;

import com.velbeno.utility.Log;

import logtag.KrnLogModule;

/**
 * KRN's log, one tag per module.
 */
public final class KrnLogger {
    private static final KrnLogger INSTANCE = new KrnLogger();

    private KrnLogger() {
    }

    public static KrnLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.info(tag, message);
    }

    public void warn(String tag, String message) {
        Log.warn(tag, message);
    }

    /**
     * The tag is "KRN_" followed by the enum constant's name, so each module logs under its own
     * tag.
     */
    public static void info(KrnLogModule module, String message) {
        Log.info("KRN_" + module.name(), message);
    }

    public static void debug(String message) {
        Log.d("KRN", message);
    }

    public static void info(String message) {
        Log.info("KRN", message);
    }

    public static void error(String message) {
        error(message, null);
    }

    public static void error(String message, Throwable error) {
        Log.error("KRN", message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.error(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.error(tag, message, error);
    }

    /**
     * The throwable is folded into the message text by string concatenation, so only its toString
     * appears, e.g. "load failed: java.io.IOException: timeout"; a null throwable leaves the
     * message unchanged.
     */
    public static void logDebug(String tag, String message, Throwable error) {
        Log.d(tag, error == null ? message : message + ": " + error);
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void logError(String message, Throwable error) {
        error(message, error);
    }

    public static void log(String tag, String message, Throwable error) {
        Log.info(tag, error == null ? message : message + ": " + error);
    }

    public static void logException(String tag, Throwable error) {
        Log.error(tag, String.valueOf(error), error);
    }
}
