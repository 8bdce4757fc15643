/*
 * Looks up the KdsEnableNsrMatchException experiment switch, true by default.
 * FeatureFlags.nsrMatchExceptionProvider caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class NsrMatchExceptionFlagProvider implements Provider {
    public static final NsrMatchExceptionFlagProvider instance = new NsrMatchExceptionFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsEnableNsrMatchException",
                true
        );
    }
}
