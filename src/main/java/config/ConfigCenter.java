package config;

import azeroth.Azeroth;

/** Typed remote config: the value stored under the class's simple name, or null. */
public final class ConfigCenter {
    private ConfigCenter() {
    }

    public static <T> T get(Class<T> type) {
        ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
        return reader != null ? reader.getValue(null, type.getSimpleName(), type, null) : null;
    }
}
