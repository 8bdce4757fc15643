/*
 * Looks up kdsOnlineProfileConfig as an OnlineProfileConfig through OnlineProfileTypeToken. It
 * falls back to a disabled config with no business list and duration 8, and
 * FeatureFlags.onlineProfileProvider caches the result.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class OnlineProfileConfigProvider implements Provider {
    public static final OnlineProfileConfigProvider instance = new OnlineProfileConfigProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getValue(
                "kdsOnlineProfileConfig",
                new OnlineProfileTypeToken().getType(),
                new OnlineProfileConfig(false, null, 8)
        );
    }
}
