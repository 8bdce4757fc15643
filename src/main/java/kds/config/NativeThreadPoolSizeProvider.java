/*
 * Looks up kdsNativeModulesThreadPoolSize as a long, 0 by default, and returns it boxed.
 * FeatureFlags.threadPoolSizeProvider exposes it as a cached Provider<Long>.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class NativeThreadPoolSizeProvider implements Provider {
    public static final NativeThreadPoolSizeProvider instance =
            new NativeThreadPoolSizeProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getLong(
                "kdsNativeModulesThreadPoolSize",
                0L
        );
    }
}
