package ksk.service;

/** Remote switches that the KSK asset manager reads, each with its default. */
public interface KskSwitchService2 {
    boolean getBool(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);
}
