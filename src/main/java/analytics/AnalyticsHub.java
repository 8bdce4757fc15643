package analytics;

import app.config.exp.ExpConfig;

/**
 * Reads a boolean experiment flag by key from the config store; an absent key gives the default.
 */
public final class AnalyticsHub {

    private AnalyticsHub() {
    }

    public static String getString(String key, String defaultValue) {
        return ExpConfig.INSTANCE.getValue(key, String.class, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return ExpConfig.INSTANCE.getBoolean(key, defaultValue);
    }
}
