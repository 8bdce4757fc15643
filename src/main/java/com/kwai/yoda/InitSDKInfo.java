package com.kwai.yoda;

/** Timings of the container's start, for its launch report. */
public class InitSDKInfo {
    private final HyInitInfo hyInitInfo = new HyInitInfo();

    /** When the first offline-package list arrived (wall clock, ms); null until then. */
    public Long firstOfflineRequestSuccessTime;

    public HyInitInfo getHyInitInfo() {
        return hyInitInfo;
    }

    /** Steps of the offline-package handler's start (ms). */
    public static class HyInitInfo {
        public long hyStorageStart;
        public long hyStorageEnd;
        public long hyAppLifeEnd;
    }
}
