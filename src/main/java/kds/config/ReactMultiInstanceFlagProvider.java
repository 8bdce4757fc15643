/*
 * Looks up the KdsEnableReactInstanceMultiActifity experiment switch, true by default.
 * FeatureFlags.reactMultiInstanceProvider caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class ReactMultiInstanceFlagProvider implements Provider {
    public static final ReactMultiInstanceFlagProvider instance = new ReactMultiInstanceFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsEnableReactInstanceMultiActifity",
                true
        );
    }
}
