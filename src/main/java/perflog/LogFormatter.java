package perflog;

import com.google.gson.Gson;

/**
 * Turns a performance record into the JSON text that is logged and reported.
 */
public final class LogFormatter {
    private static final Gson GSON = new Gson();

    private LogFormatter() {
    }

    public static String toLogString(Object value) {
        return GSON.toJson(value);
    }
}
