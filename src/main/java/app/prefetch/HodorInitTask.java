/*
 * Publishes the manager's current prefetch config into the shared prefetcher environment, applies
 * the Hodor preload settings once per process, then marks the environment ready and posts the
 * config on the RxBus. PrefetchConfigConsumer posts this task with a delay after it stores a newly
 * parsed config. The Hodor settings are applied only when the config and its Hodor init section
 * are both present and hodorInited is still false. Otherwise a warning is logged, but the
 * environment is still marked ready.
 */
package app.prefetch;

import android.content.Context;

import com.kwai.video.hodor.HodorConfig;
import com.velbeno.gifshow.util.rx.RxBus;

import app.holder.ProcessorHolder;

import app.prefetch.log.PrefetchLogger;

import env.AppEnvironment;

import app.prefetch.state.PrefetcherState;

import app.prefetch.env.PrefetcherEnv;

import app.prefetch.config.HodorInitConfig;
import app.prefetch.config.PrefetchConfig;

public final class HodorInitTask implements Runnable {
    public final PrefetchManager manager;

    @Override
    public void run() {
        PrefetchManager manager = this.manager;
        Context context = AppEnvironment.getContext();
        PrefetchConfig config = manager.prefetchConfig;
        PrefetcherState state = PrefetcherState.getInstance();
        // The environment keeps the application context obtained from the app environment's
        // context.
        PrefetcherEnv.context = context.getApplicationContext();
        PrefetcherEnv.prefetchConfig = config;

        if (config != null) {
            HodorInitConfig hodorInitConfig = config.mHodorInitConfig;
            if (hodorInitConfig != null) {
                // hodorInited stops the global HodorConfig setters from being applied again when
                // this task runs for a later config.
                if (!PrefetcherEnv.hodorInited) {
                    HodorConfig.setPreloadStrategy(hodorInitConfig.mPreloadStrategy);
                    HodorConfig.enablePreloadV3VodCacheMsWhenPrepare(hodorInitConfig.mEnableVodCacheMsThreshold);
                    HodorConfig.setPreloadV3VodCacheMsThresholdWhenPrepare(hodorInitConfig.mVodCacheMsThreshold);
                    HodorConfig.setPreloadV3VodCacheKbThresholdWhenPrepare(hodorInitConfig.mVodCacheKbThreshold);
                    HodorConfig.setPreloadV3VodPausePreloadMaxCountDueToBufferLow(hodorInitConfig.mVodPausePreloadMaxCount);
                    HodorConfig.setPreloadV3VodBufferLowRatio(hodorInitConfig.mVodBufferLowRatio);
                    HodorConfig.setPreloadV3VodBufferReachMsThreshold(hodorInitConfig.mVodBufferReachMsThreshold);
                    HodorConfig.setPreloadV2CheckPreloadDelayTimeMs(hodorInitConfig.mCheckPreloadDelayTimeMs);
                    HodorConfig.enableVodAdaptive(hodorInitConfig.mEnableVodAdaptive);
                    HodorConfig.setNetSpeedAdjustThreshold(hodorInitConfig.mNetSpeedAdjustThreshold);
                    PrefetcherEnv.hodorInited = true;
                }
            } else {
                PrefetchLogger.warn("PrefetcherEnv", "mHodorInitConfig is null, initHodorConfig failed");
            }
        } else {
            PrefetchLogger.warn("PrefetcherEnv", "mHodorInitConfig is null, initHodorConfig failed");
        }

        // These steps run even when the config is null, so listeners can receive a ProcessorHolder
        // that wraps a null config.
        PrefetchLogger.environment = state;
        PrefetcherEnv.envReady = true;
        PrefetchLogger.info("PrefetchConfigManager", "init dynamic prefetcher environment complete");
        RxBus.INSTANCE.post(new ProcessorHolder(manager.prefetchConfig));
    }

    public HodorInitTask(PrefetchManager manager) {
        this.manager = manager;
    }
}
