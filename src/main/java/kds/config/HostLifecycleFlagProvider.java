/*
 * Looks up the KdsEnableHostLifecycleException experiment switch, true by default.
 * FeatureFlags.hostLifecycleEnabled caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class HostLifecycleFlagProvider implements Provider {
    public static final HostLifecycleFlagProvider instance = new HostLifecycleFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsEnableHostLifecycleException",
                true
        );
    }
}
