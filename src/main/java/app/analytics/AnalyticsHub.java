package app.analytics;

/**
 * Reads config strings as typed values; a missing or malformed value gives the default.
 */
public final class AnalyticsHub {

    private AnalyticsHub() {
    }

    public static boolean getBoolean(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.trim();
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
            return false;
        }
        return defaultValue;
    }

    public static int getInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The type an event is logged under: its message class's simple name. */
    public static String getDataType(com.google.protobuf.GeneratedMessageLite<?, ?> event) {
        return event.getClass().getSimpleName();
    }
}
