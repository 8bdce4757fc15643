package logging;

import android.util.Log;

import com.google.gson.Gson;

import logconfig.LogConfig;

/**
 * Logs named events (a text, or a map written as JSON) and built log events, the latter only while
 * the log config has writing switched on.
 */
public final class EventLogger {

    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    /** One log event: its tag, text and error. */
    public static final class Event {
        public final String tag;
        public final String message;
        public final Throwable throwable;

        Event(String tag, String message, Throwable throwable) {
            this.tag = tag;
            this.message = message;
            this.throwable = throwable;
        }
    }

    public static Event buildEvent(String tag, String message, Throwable throwable) {
        return new Event(tag, message, throwable);
    }

    public static void log(Event event, LogConfig config) {
        if (config != null && config.logEnabled) {
            Log.i(event.tag, event.message, event.throwable);
        }
    }

    /** Logs a built event under the given business name. */
    public static void log(Event event, String biz) {
        Log.i(event.tag == null ? biz : event.tag, "[" + biz + "] " + event.message, event.throwable);
    }

    /**
     * The form that Kotlin's default arguments compile to: type and message may be defaulted
     * (null), as the mask says.
     */
    public static void logEvent(String name, Object value, String type, String message, int defaults, Object marker) {
        String text = value instanceof String ? (String) value : new Gson().toJson(value);
        Log.i(TAG, name + (type == null ? "" : " [" + type + "]") + " " + text + (message == null ? "" : " " + message));
    }
}
