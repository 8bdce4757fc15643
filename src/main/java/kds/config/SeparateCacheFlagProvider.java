/*
 * Looks up the KdsEnableSeperateCacheForEachJSEngine experiment switch, false by default.
 * FeatureFlags.separateCacheEnabled wraps it in DoubleCheckProvider, so concurrent first reads run
 * this lookup once.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class SeparateCacheFlagProvider implements Provider {
    public static final SeparateCacheFlagProvider instance = new SeparateCacheFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        ExpConfig expConfig = ExpConfig.INSTANCE;
        boolean value = expConfig.getBoolean(
                "KdsEnableSeperateCacheForEachJSEngine",
                false
        );

        return value;
    }
}
