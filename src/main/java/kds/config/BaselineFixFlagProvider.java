/*
 * Looks up the KrnEnableBaselineFix experiment switch, true by default. It writes the key and
 * result to ReactLog under the ReactTextShadowNode tag and returns the boxed value, which
 * FeatureFlags.baselineFixProvider caches.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;
import logging.ReactLog;

public final class BaselineFixFlagProvider implements Provider {
    public static final BaselineFixFlagProvider instance = new BaselineFixFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        String key = "KrnEnableBaselineFix";
        boolean result = ExpConfig.INSTANCE.getBoolean(key, true);
        ReactLog.log("ReactTextShadowNode", "Key=" + key + ", value=" + result);
        return result;
    }
}
