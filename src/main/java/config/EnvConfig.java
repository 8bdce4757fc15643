package config;

/** Which server environment the app talks to. */
public final class EnvConfig {
    private static boolean sStaging;

    private EnvConfig() {
    }

    public static boolean isStaging() {
        return sStaging;
    }
}
