package config;

/** Which server environment the app talks to. */
public final class EnvConfig {
    /** The developer environment setting (env.EnvConfig) that points the app at the staging servers. */
    public static final String STAGING_KEY = "key_staging";

    private EnvConfig() {
    }

    public static boolean isStaging() {
        return Boolean.parseBoolean(env.EnvConfig.getString(STAGING_KEY));
    }
}
