package config;

import java.lang.reflect.Type;

/** Reads the app's config values by key, with the caller's default for a missing one. */
public interface ConfigProvider {
    boolean getBooleanValue(String key, boolean defaultValue);

    int getIntValue(String key, int defaultValue);

    long getLongValue(String key, long defaultValue);

    String getStringValue(String key, String defaultValue);

    <T> T getValue(String key, Type type, T defaultValue);
}
