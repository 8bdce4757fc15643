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

    /** The kinds of load. */
    public enum LoadType {
        PRE_BUSINESS_BUNDLE,
        PRE_BASIC_BUNDLE,
        NORMAL_BUSINESS_BUNDLE
    }
}
