package loginlog;

import app.feed.log.AnalyticsReporter;

/** Logs the soft keyboard opening or closing over a login page. */
public final class KeyboardStateLogger {
    private KeyboardStateLogger() {
    }

    public static void logKeyboardOpen() {
        AnalyticsReporter.logCustomEvent("LOGIN_KEYBOARD", "{\"status\":\"open\"}");
    }

    public static void logKeyboardClose() {
        AnalyticsReporter.logCustomEvent("LOGIN_KEYBOARD", "{\"status\":\"close\"}");
    }
}
