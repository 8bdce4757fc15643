package com.kwai.framework.abtest;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * Experiment values by key, read from the remote switch store (as AbTestConfig reads them); a
 * missing key reads false or 0.
 */
public final class AbTestValues {
    private AbTestValues() {
    }

    public static boolean getBoolean(String key) {
        return SwitchConfigManager.get().getBooleanValue(key, false);
    }

    public static int getInt(String key) {
        return SwitchConfigManager.get().getIntValue(key, 0);
    }
}
