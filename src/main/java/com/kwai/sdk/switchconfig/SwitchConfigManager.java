package com.kwai.sdk.switchconfig;

import java.util.concurrent.ConcurrentHashMap;

/** Remote switches by key; a key with no value gives the caller's default. */
public class SwitchConfigManager {
    private static final SwitchConfigManager INSTANCE = new SwitchConfigManager();

    private final ConcurrentHashMap<String, Object> mValues = new ConcurrentHashMap<>();

    public static SwitchConfigManager getInstance() {
        return INSTANCE;
    }

    public void setValue(String key, Object value) {
        mValues.put(key, value);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
