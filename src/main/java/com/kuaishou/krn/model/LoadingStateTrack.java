package com.kuaishou.krn.model;

import android.os.SystemClock;

/**
 * Follows one load of KRN bundles: its kind and start time.
 */
public class LoadingStateTrack {
    public final LoadType loadType;
    public final long startTime = SystemClock.elapsedRealtime();
    /** The times of the load's steps. */
    public final KrnBundleLoadInfo loadInfo = new KrnBundleLoadInfo();

    public LoadingStateTrack(LoadType loadType) {
        this.loadType = loadType;
    }

    public KrnBundleLoadInfo getBundleLoadInfo() {
        return loadInfo;
    }

    public LoadType getLoadType() {
        return loadType;
    }

    /** Ends the JS engine config step, once. */
    public void endLoadJsiConfig() {
        if (loadInfo.loadJsiConfigEndTime <= 0L) {
            loadInfo.loadJsiConfigEndTime = System.currentTimeMillis();
        }
    }

    /** The bundle the load is for. */
    public String bundleId;
    /** Whether the load got a preloaded engine (1) or made one (0), and that engine's state. */
    public int usePreloadEngine;
    public int engineState;

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    /** The instance for the load is ready: its time is recorded. */
    public void setInstanceReadyTime(long time) {
        loadInfo.instanceReadyTime = time;
    }

    public void setMetaDiskCacheEnabled(Boolean enabled) {
        loadInfo.metaDiskCacheEnabled = Boolean.TRUE.equals(enabled);
    }

    public void setUsePreloadEngine(int usePreloadEngine) {
        this.usePreloadEngine = usePreloadEngine;
    }

    public void setEngineState(int engineState) {
        this.engineState = engineState;
    }

    /** The kinds of load. */
    public enum LoadType {
        PRE_BUSINESS_BUNDLE,
        PRE_BASIC_BUNDLE,
        NORMAL_BUSINESS_BUNDLE
    }
}
