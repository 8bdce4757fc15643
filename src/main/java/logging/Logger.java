/*
 * Passes the web container modules' diagnostics to the platform log, mostly under the caller's
 * tag, through static methods and a stateless single INSTANCE. addCustomStatEvent works
 * differently: it builds a dotted event name and hands it, with its values as JSON, to
 * AnalyticsReporter.report.
 */
package logging;

import android.util.Log;

/**
 * Diagnostic log of the web container modules.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger get() {
        return INSTANCE;
    }

    /** A caught failure of a module, with its tag. */
    public void exception(String tag, Throwable error) {
        // Only the throwable's message is logged as text. String.valueOf turns a null message into
        // "null", while a null error throws.
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /** A custom statistic event of a business (and sub-business): its key and values, as JSON. */
    public void addCustomStatEvent(String biz, String subBiz, String key, java.util.Map<String, String> values) {
        // The name joins business, sub-business and key with dots and skips a null or empty
        // sub-business: ("im", "", "send") gives "im.send", and ("im", "chat", "send") gives
        // "im.chat.send".
        app.feed.log.AnalyticsReporter.report(biz + (subBiz == null || subBiz.isEmpty() ? "" : "." + subBiz) + "." + key,
                new com.google.gson.Gson().toJson(values));
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    public void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void logMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public void logThrowable(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
