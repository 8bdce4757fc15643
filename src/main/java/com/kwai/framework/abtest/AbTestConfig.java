package com.kwai.framework.abtest;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * Experiment values, read from the remote switch store; a missing key reads false.
 */
public final class AbTestConfig {
    private AbTestConfig() {
    }

    public static boolean getBooleanValue(String key) {
        return SwitchConfigManager.get().getBooleanValue(key, false);
    }
}
