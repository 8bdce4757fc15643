/*
 * Looks up the KdsUILayoutTempFix experiment switch, true by default.
 * FeatureFlags.uiLayoutTempProvider caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class UiLayoutTempFlagProvider implements Provider {
    public static final UiLayoutTempFlagProvider instance = new UiLayoutTempFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean("KdsUILayoutTempFix", true);
    }
}
