/*
 * Looks up the KdsEnableInstanceDestroyedBudFixed experiment switch, false by default.
 * FeatureFlags.instanceDestroyedProvider caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class InstanceDestroyedFlagProvider implements Provider {
    public static final InstanceDestroyedFlagProvider instance = new InstanceDestroyedFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsEnableInstanceDestroyedBudFixed",
                false
        );
    }
}
