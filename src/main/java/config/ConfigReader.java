package config;

import java.lang.reflect.Type;

/**
 * Reads remote switches of a business (null for the app's own) as typed values, and follows their
 * changes.
 */
public interface ConfigReader {

    <T> T getValue(String biz, String key, Type type, T defaultValue);

    void addListener(String biz, String key, Type type, Object defaultValue, ConfigListener listener);

    /** Kotlin default arguments: bit 1 of mask leaves biz at its default, null. */
    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static Object getValue(ConfigReader reader, String biz, String key, Type type,
                Object defaultValue, int mask, Object unused) {
            return reader.getValue((mask & 1) != 0 ? null : biz, key, type, defaultValue);
        }

        public static void addListener(ConfigReader reader, String biz, String key, Type type,
                Object defaultValue, ConfigListener listener, int mask, Object unused) {
            reader.addListener((mask & 1) != 0 ? null : biz, key, type, defaultValue, listener);
        }
    }
}
