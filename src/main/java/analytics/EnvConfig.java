package analytics;

/** Whether requests report the app's status (experiment key "enableAppStatusParam"). */
public final class EnvConfig {

    private EnvConfig() {
    }

    public static boolean isAppStatusEnabled() {
        return AnalyticsHub.getBoolean("enableAppStatusParam", false);
    }
}
