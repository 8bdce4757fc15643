/*
 * Looks up the KdsEnableNsrTempForRefreshList experiment switch, false by default.
 * FeatureFlags.nsrTempRefreshProvider caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class NsrTempRefreshFlagProvider implements Provider {
    public static final NsrTempRefreshFlagProvider instance = new NsrTempRefreshFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsEnableNsrTempForRefreshList",
                false
        );
    }
}
