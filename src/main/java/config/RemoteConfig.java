package config;

import app.config.exp.ExpConfig;

/**
 * Remote switch values by key; an absent key gives the default.
 */
public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    public int getInt(String key, int defaultValue) {
        return ExpConfig.INSTANCE.getInt(key, defaultValue);
    }
}
