/*
 * Looks up the KdsTempEnableReportNoSuchView experiment switch, false by default.
 * FeatureFlags.reportNoSuchViewProvider caches the boxed result through SingleCheckProvider.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class ReportNoSuchViewFlagProvider implements Provider {
    public static final ReportNoSuchViewFlagProvider instance = new ReportNoSuchViewFlagProvider();

    @Override
    public final Object get() {
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;

        return ExpConfig.INSTANCE.getBoolean(
                "KdsTempEnableReportNoSuchView",
                false
        );
    }
}
