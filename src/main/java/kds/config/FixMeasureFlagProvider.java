package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class FixMeasureFlagProvider implements Provider {
    public static final FixMeasureFlagProvider instance = new FixMeasureFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean("KdsTempFixMeasure", false);
    }
}
