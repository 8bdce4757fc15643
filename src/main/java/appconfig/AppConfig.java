package appconfig;

import app.config.exp.ExpConfig;

/**
 * The web hosts that scanned links are checked against, from the config center: the patterns of
 * hosts whose pages open in the app's web view, and the app's own web host.
 */
public final class AppConfig {

    /** The app's own web host, used when no pattern is configured. */
    public static final String DEFAULT_HOST = "qr.example";

    private AppConfig() {
    }

    /** The configured host patterns (regular expressions) for in-app web pages, or null. */
    public static <T> T getConfig(Class<T> type) {
        return ExpConfig.INSTANCE.getValue("qrcodeH5HostPatterns", type, null);
    }

    public static String getDefaultValue() {
        return DEFAULT_HOST;
    }
}
