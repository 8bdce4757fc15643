/*
 * Looks up the KdsEnableAnimatedFrameIndexCorrection experiment switch, true by default, and
 * returns it boxed. FeatureFlags.animatedIndexProvider wraps it in SingleCheckProvider, so later
 * reads reuse the first result.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class AnimatedIndexFlagProvider implements Provider {
    public static final AnimatedIndexFlagProvider instance = new AnimatedIndexFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsEnableAnimatedFrameIndexCorrection",
                true
        );
    }
}
