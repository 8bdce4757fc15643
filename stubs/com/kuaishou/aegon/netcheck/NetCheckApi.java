package com.kuaishou.aegon.netcheck;

import java.util.concurrent.Executor;

import yk.PageTrackerCache;

/**
 * Stand-in for the native network stack's network-check contract (its native library is not
 * available).
 */
public interface NetCheckApi {

    /** Told of the result of one network check. */
    interface NetCheckCallback {
    }

    /** Starts a check and answers its id. */
    long checkNetwork(PageTrackerCache trackerCache, NetCheckCallback callback, Executor executor);

    void setTimeout(long timeoutMs);
}
