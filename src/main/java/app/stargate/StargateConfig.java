package app.stargate;

import app.stargatemodel.StargateMessageConfig;

/** The child lock's config sections as the start-up config sets them; null until set. */
public final class StargateConfig {
    public static volatile StargateMessageConfig sMessageConfig;

    private StargateConfig() {
    }

    public static StargateMessageConfig getMessageConfig() {
        return sMessageConfig;
    }
}
