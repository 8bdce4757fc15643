/*
 * Looks up the KdsTempEnableSnapshotUsingDefaultDiskCache experiment switch, true by default.
 * FeatureFlags.separateCacheDefaultProvider wraps it in SingleCheckProvider, so later reads reuse
 * the first result.
 */
package kds.config;

import javax.inject.Provider;

import app.config.exp.ExpConfig;

public final class DefaultDiskCacheFlagProvider implements Provider {
    public static final DefaultDiskCacheFlagProvider instance = new DefaultDiskCacheFlagProvider();
    @Override
    public final Object get(){
        // Reads FeatureFlags so that the class is initialized.
        boolean staticCheck = FeatureFlags.flagsEnabled;
        return ExpConfig.INSTANCE.getBoolean(
                "KdsTempEnableSnapshotUsingDefaultDiskCache",
                true
        );
    }
}
