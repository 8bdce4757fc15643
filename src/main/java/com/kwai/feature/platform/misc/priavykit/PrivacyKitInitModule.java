package com.kwai.feature.platform.misc.priavykit;

import android.content.Context;

import com.kwai.framework.init.InitModule;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;

import app.feature.config.FeatureConfig;
import app.feature.config.FeatureFlagsKt;
import app.feature.config.FeatureHost;
import app.feature.config.FeatureProvider;
import app.feature2.FeatureRegistry;
import env.AppEnvironment;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry): gives the feature host the
 * app's provider (its context, and its switches from the switch store), so that guarded values
 * load inside the trusted scope, and starts the feature center's registry, which hears the user
 * agree to the privacy permissions.
 */
public class PrivacyKitInitModule extends InitModule {
    @Override
    public void execute() {
        FeatureHost.sProvider = new AppFeatureProvider();
        FeatureRegistry.INSTANCE.getFeatureProvider();
    }

    /** The app's feature provider: ready from the start, with no key blocked. */
    static final class AppFeatureProvider implements FeatureProvider {
        @Override
        public FeatureConfig getConfig() {
            return DEFAULT_CONFIG;
        }

        @Override
        public Context getContext() {
            return AppEnvironment.appContext;
        }

        @Override
        public boolean isOpenFor(String flagName) {
            return SwitchConfigManager.getInstance().getBooleanValue(flagName, false);
        }

        @Override
        public boolean isBlockedFor(String flagName) {
            return false;
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public boolean isDebugEnabledFor(String debugKey) {
            return SystemUtil.isDebugBuild();
        }

        @Override
        @Deprecated
        public float getLegacyScale() {
            return FeatureFlagsKt.getLegacyScale(this);
        }
    }
}
