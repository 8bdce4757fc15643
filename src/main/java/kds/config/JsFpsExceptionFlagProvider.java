/*
 * Looks up the KdsEnableJsFpsExceptionReport switch, false by default. It is the provider behind
 * FeatureFlags.jsFpsProvider, not jsFpsExceptionProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class JsFpsExceptionFlagProvider implements Provider {
    public static final JsFpsExceptionFlagProvider instance = new JsFpsExceptionFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsEnableJsFpsExceptionReport",
                false
        );
    }
}
