package appconfig;

import android.content.SharedPreferences;

import app.config.exp.ExpConfig;
import prefstore.JsonCacheStore;

/**
 * The web hosts that scanned links are checked against, from the config center: the patterns of
 * hosts whose pages open in the app's web view, and the app's own web host.
 */
public final class AppConfig {

    /** The app's own web host, used when no pattern is configured. */
    public static final String DEFAULT_HOST = "qr.example.com";

    /** The app's stored start-up config: the QR domain ("renveVia") and scan tab config. */
    public static final SharedPreferences preferences = (SharedPreferences) JsonCacheStore.create();

    private AppConfig() {
    }

    /** The app's web domain from the start-up config, or null before one is stored. */
    public static String getDomain() {
        return preferences.getString("renveVia", null);
    }

    /** The configured host patterns (regular expressions) for in-app web pages, or null. */
    public static <T> T getConfig(Class<T> type) {
        return ExpConfig.INSTANCE.getValue("qrcodeH5HostPatterns", type, null);
    }

    /** A configured list of texts under the given key, or null. */
    public static java.util.List<String> getConfig(String key) {
        return ExpConfig.INSTANCE.getValue(key, new com.google.gson.reflect.TypeToken<java.util.List<String>>() {
        }.getType(), null);
    }

    public static String getDefaultValue() {
        return DEFAULT_HOST;
    }
}
