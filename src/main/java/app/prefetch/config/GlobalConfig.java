package app.prefetch.config;

import com.google.gson.annotations.SerializedName;

/** Prefetch settings for the whole app. */
public class GlobalConfig {
    /** How long after the config is applied the player preload (Hodor) is set up. */
    @SerializedName("delayMillis")
    public int mDelayMillis;
}
