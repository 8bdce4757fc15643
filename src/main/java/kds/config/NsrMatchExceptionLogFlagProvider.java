/*
 * Looks up the KdsEnableNsrMatchExceptionLog switch, false by default. It is the provider behind
 * FeatureFlags.jsFpsExceptionProvider, which caches the first result.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class NsrMatchExceptionLogFlagProvider implements Provider {
    public static final NsrMatchExceptionLogFlagProvider instance = new NsrMatchExceptionLogFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsEnableNsrMatchExceptionLog",
                false
        );
    }
}
