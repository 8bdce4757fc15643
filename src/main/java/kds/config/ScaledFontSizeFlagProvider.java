/*
 * Looks up the KrnEnableFixScaledFontSize experiment switch, true by default. It logs the key and
 * result under the ReactFeatureFlags tag and returns the boxed value, which
 * FeatureFlags.scaledFontProvider caches.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;
import logging.ReactLog;

public final class ScaledFontSizeFlagProvider implements Provider {
    public static final ScaledFontSizeFlagProvider instance = new ScaledFontSizeFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        String key = "KrnEnableFixScaledFontSize";
        boolean result = ExpConfig.INSTANCE.getBoolean(key, true);
        ReactLog.log("ReactFeatureFlags", "Key=" + key + ", value=" + result);
        return result;
    }
}
