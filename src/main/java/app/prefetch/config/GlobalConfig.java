package app.prefetch.config;

/** Prefetch settings for the whole app. */
public class GlobalConfig {
    /** How long after the config is applied the player preload (Hodor) is set up. */
    public int mDelayMillis;
}
