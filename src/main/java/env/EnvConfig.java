package env;

/**
 * The developer environment settings (test server IDCs and the like), given as system properties,
 * e.g. {@code -Dkey_lbs_test_idc=127.0.0.1:8080}. An unset key reads as "".
 */
public final class EnvConfig {
    private EnvConfig() {
    }

    public static String getString(String key) {
        return System.getProperty(key, "");
    }

    public static boolean isDebugMode() {
        return AppEnvironment.isDebugMode();
    }

    /** False while the app is pointed at the staging servers (config.EnvConfig). */
    public static boolean isUsingOnlineServer() {
        return !config.EnvConfig.isStaging();
    }

    public static boolean isDebug() {
        return AppEnvironment.isDebug();
    }

    /** True unless the app is pointed at the staging servers (config.EnvConfig). */
    public static boolean isProduction() {
        return !config.EnvConfig.isStaging();
    }

    /** The host that each kind of web page is pointed at in this environment; "" keeps the page's own. */
    public static String getEspMobileHost() {
        return getString("key_esp_mobile_host");
    }

    public static String getWebAppHost() {
        return getString("key_web_app_host");
    }

    public static String getWalletHost() {
        return getString("key_wallet_host");
    }

    public static String getMerchantHost() {
        return getString("key_merchant_host");
    }

    public static String getLiveHost() {
        return getString("key_live_host");
    }

    public static String getMerchantImHost() {
        return getString("key_merchant_im_host");
    }

    public static String getMainHost() {
        return getString("key_main_host");
    }
}
