package config;

/** Which server environment the app talks to. */
public final class EnvConfig {
    private static boolean sStaging;

    private EnvConfig() {
    }

    public static boolean isStaging() {
        return sStaging;
    }

    public static void setStaging(boolean staging) {
        sStaging = staging;
    }
}
