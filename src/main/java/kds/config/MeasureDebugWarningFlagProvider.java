/*
 * Looks up the KdsTempEnableMeasureDebugWarning experiment switch, false by default.
 * FeatureFlags.measureDebugWarningProvider caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class MeasureDebugWarningFlagProvider implements Provider {
    public static final MeasureDebugWarningFlagProvider instance = new MeasureDebugWarningFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsTempEnableMeasureDebugWarning",
                false
        );
    }
}
