/*
 * Looks up the KdsEnableCppLog experiment switch, true by default. FeatureFlags.cppLogProvider
 * caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class CppLogFlagProvider implements Provider {
    public static final CppLogFlagProvider instance = new CppLogFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;
        return ExpConfig.INSTANCE.getBoolean("KdsEnableCppLog", true);
    }
}
