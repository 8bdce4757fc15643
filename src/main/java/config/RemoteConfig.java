package config;

import app.config.exp.ExpConfig;

/**
 * Remote switch values by key; an absent key gives the default.
 */
public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return ExpConfig.INSTANCE.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return ExpConfig.INSTANCE.getInt(key, defaultValue);
    }
}
