package com.kwai.framework.abtest;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;

/**
 * Experiment values by type, read from the remote switch store; a missing key reads the type's
 * default (false, 0, the given default).
 */
public final class AbTestManager {
    private AbTestManager() {
    }

    public static boolean getBoolean(String key) {
        return SwitchConfigManager.get().getBooleanValue(key, false);
    }

    public static int getInt(String key) {
        return SwitchConfigManager.get().getIntValue(key, 0);
    }

    public static <T> T getString(String key, Type type, T defaultValue) {
        return SwitchConfigManager.get().getValue(key, type, defaultValue);
    }
}
