package analytics;

import app.config.exp.ExpConfig;

/**
 * Reads a boolean experiment flag by key from the config store; an absent key gives the default.
 */
public final class AnalyticsHub {

    private static final AnalyticsHub INSTANCE = new AnalyticsHub();

    private AnalyticsHub() {
    }

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the analytics rule set is on (flag enableRetryAnalytics, off when absent): request
     * retries then look at the network exception first (net.torbeto.RetryPredicate).
     */
    public boolean isEnabled() {
        return getBoolean("enableRetryAnalytics", false);
    }

    public static String getString(String key, String defaultValue) {
        return ExpConfig.INSTANCE.getValue(key, String.class, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return ExpConfig.INSTANCE.getBoolean(key, defaultValue);
    }
}
