package com.kuaishou.aegon.netcheck;

import java.util.concurrent.Executor;

import yk.PageTrackerCache;

/**
 * Stand-in for the native network stack's network checker (its native library is not available):
 * numbers the checks that it is asked for and keeps the timeout; no probe is sent.
 */
public class NetCheckerImpl implements NetCheckApi {
    public final int networkType;
    public long timeoutMs;
    public long checks;

    public NetCheckerImpl(int networkType) {
        this.networkType = networkType;
    }

    @Override
    public synchronized long checkNetwork(PageTrackerCache trackerCache, NetCheckCallback callback, Executor executor) {
        return ++checks;
    }

    @Override
    public void setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
