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
}
