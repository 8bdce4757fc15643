/*
 * Looks up kdsEnableFinishSmoothScrollWhenScroll through DelegatingConfig, which asks ExpConfig in
 * the null namespace, true by default. FeatureFlags.smoothScrollProvider caches the result.
 */
package kds.config;

import javax.inject.Provider;

public final class SmoothScrollFlagProvider implements Provider {
    public static final SmoothScrollFlagProvider instance = new SmoothScrollFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return DelegatingConfig.getInstance().getBoolean(
                "kdsEnableFinishSmoothScrollWhenScroll",
                true
        );
    }
}
