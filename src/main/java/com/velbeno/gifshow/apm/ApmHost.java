package com.velbeno.gifshow.apm;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.tracking.ConfigProvider;
import app.tracking.FeatureToggle;

/**
 * The APM service (1343064608 negated in the IOC table): which config modules are loaded and which
 * feature flags are on.
 */
public class ApmHost implements ConfigProvider, FeatureToggle {

    /** Every config module is built into this app; none is loaded later as a plug-in. */
    @Override
    public boolean isLoaded(String module) {
        return true;
    }

    /** A feature flag is the switch of the same name, off unless the switch config turns it on. */
    @Override
    public boolean isEnabled(String key) {
        return SwitchConfigManager.getInstance().getBooleanValue(key, false);
    }
}
