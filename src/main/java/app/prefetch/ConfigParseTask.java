/*
 * Runs as a Callable that turns a stored PrefetchConfig's raw JSON strings into parsed global,
 * P2SP, common and custom strategy objects, then writes them back into the same config and returns
 * it. It first decides whether the current VV count falls inside the configured low-VV window. If
 * it does and a low-VV string is present, that string and its low-VV slot replace the normal ones.
 * It also copies the manager's test-log flag, records whether the ksp2p plugin counts as
 * installed, and has the manager expand strategy volumes after parsing.
 */
package app.prefetch;

import android.text.TextUtils;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import app.prefetch.log.PrefetchLogger;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.prefetch.config.CommonStrategy;
import app.prefetch.config.CustomStrategy;
import app.prefetch.config.GlobalConfig;
import app.prefetch.config.P2spConfig;
import app.prefetch.config.PrefetchConfig;

import app.vv.VvTracker;

public final class ConfigParseTask implements Callable {
    public final PrefetchManager manager;
    public final PrefetchConfig prefetchConfig;

    @Override
    public final Object call() {
        PrefetchManager manager = this.manager;
        PrefetchConfig config = this.prefetchConfig;
        if (PatchProxy.applyVoidOneRefs(config, manager, PrefetchManager.class, "6")) {
            return config;
        }
        // The window must hold exactly two entries, lower inclusive and upper exclusive, and
        // anything else means no low-VV hit. Example: with threshold {100, 500}, a currentVv of
        // 100 hits and a currentVv of 500 does not.
        long[] threshold = config.mLowVVThreshold;
        boolean hitLowVv;
        if (threshold == null || threshold.length != 2) {
            hitLowVv = false;
        } else {
            long lower = threshold[0];
            long upper = threshold[1];
            long currentVv = VvTracker.currentVv;
            if (lower <= currentVv && currentVv < upper) {
                hitLowVv = true;
            } else {
                hitLowVv = false;
            }
        }
        config.testLogEnabled = manager.testLogEnabled;
        // When this switch is true, the plugin counts as downloaded without asking the plugin
        // install manager.
        if (SwitchConfigManager.getInstance().getBooleanValue("ignoreP2spLibIsDownloaded", false)) {
            config.p2spLibDownloaded = true;
        } else {
            config.p2spLibDownloaded = Dva.instance().getPluginInstallManager().isPluginInstalled("ksp2p");
        }

        // parseConfig returns an already non-null target unchanged, so the low-VV string is only
        // parsed when lowVvGlobalConfig is still null. Either way, the result is assigned to
        // globalConfig.
        if (!hitLowVv || TextUtils.isEmpty(config.mLowVVGlobalConfigString)) {
            config.globalConfig = manager.parseConfig(config.globalConfig, config.mGlobalConfigString, GlobalConfig.class);
        } else {
            PrefetchLogger.debug("GlobalConfig hit low vv");
            config.globalConfig = manager.parseConfig(config.lowVvGlobalConfig, config.mLowVVGlobalConfigString, GlobalConfig.class);
        }

        // The P2SP config has no low-VV variant and always comes from its normal string.
        config.p2spConfig = manager.parseConfig(config.p2spConfig, config.mP2spConfigString, P2spConfig.class);
        if (!hitLowVv || TextUtils.isEmpty(config.mLowVVCommonStrategyString)) {
            config.commonStrategy = manager.parseConfig(config.commonStrategy, config.mCommonStrategyString, CommonStrategy.class);
        } else {
            PrefetchLogger.debug("CommonStrategy hit low vv");
            config.commonStrategy = manager.parseConfig(config.lowVvCommonStrategy, config.mLowVVCommonStrategyString, CommonStrategy.class);
        }

        // The string is built before expansion runs, so this log shows the strategy's state before
        // expandStrategyVolumes changes it in place.
        PrefetchLogger.debug("CommonStrategy before: " + config.commonStrategy);
        manager.expandStrategyVolumes(config.commonStrategy);
        PrefetchLogger.debug("CommonStrategy after: " + config.commonStrategy);
        if (!hitLowVv || TextUtils.isEmpty(config.mLowVVCustomStrategyString)) {
            config.customStrategy = manager.parseConfig(config.customStrategy, config.mCustomStrategyString, CustomStrategy.class);
        } else {
            PrefetchLogger.debug("CustomStrategy hit low vv");
            config.customStrategy = manager.parseConfig(config.lowVvCustomStrategy, config.mLowVVCustomStrategyString, CustomStrategy.class);
        }

        PrefetchLogger.debug("CustomStrategy before: " + config.customStrategy);
        CustomStrategy customStrategy = config.customStrategy;
        // Each per-business strategy in the map is expanded the same way as the common strategy. A
        // null map is skipped here, and a null entry value is ignored inside
        // expandStrategyVolumes.
        if (customStrategy != null) {
            Map strategyMap = customStrategy.mBizStrategies;
            if (strategyMap != null) {
                Iterator iterator = strategyMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    manager.expandStrategyVolumes((CommonStrategy) entry.getValue());
                }
            }
        }

        PrefetchLogger.debug("CustomStrategy after: " + config.customStrategy);
        // Returns the same config instance that was passed in, now filled, for
        // PrefetchConfigConsumer to store.
        return config;
    }

    public ConfigParseTask(PrefetchManager manager, PrefetchConfig prefetchConfig) {
        this.manager = manager;
        this.prefetchConfig = prefetchConfig;
    }
}
