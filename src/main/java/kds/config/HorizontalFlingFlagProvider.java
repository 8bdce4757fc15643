/*
 * Looks up the KrnEnableFixHorizontalFling experiment switch, false by default. It logs the key
 * and result under the ReactFeatureFlags tag and returns the boxed value, which
 * FeatureFlags.horizontalFlingProvider caches.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;
import logging.ReactLog;

public final class HorizontalFlingFlagProvider implements Provider {
    public static final HorizontalFlingFlagProvider instance = new HorizontalFlingFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        String key = "KrnEnableFixHorizontalFling";
        boolean result = ExpConfig.INSTANCE.getBoolean(key, false);
        ReactLog.log("ReactFeatureFlags", "key=" + key + ", value=" + result);
        return result;
    }
}
