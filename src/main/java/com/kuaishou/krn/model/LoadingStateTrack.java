package com.kuaishou.krn.model;

import android.os.SystemClock;

/**
 * Follows one load of KRN bundles: its kind and start time.
 */
public class LoadingStateTrack {
    public final LoadType loadType;
    public final long startTime = SystemClock.elapsedRealtime();

    public LoadingStateTrack(LoadType loadType) {
        this.loadType = loadType;
    }

    /** The kinds of load. */
    public enum LoadType {
        PRE_BUSINESS_BUNDLE,
        PRE_BASIC_BUNDLE
    }
}
