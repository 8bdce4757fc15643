package com.kwai.video.hodor;

/**
 * Stand-in for the native engine's preload of an HLS stream (the engine is not here): it fetches
 * the playlist URL itself (see UrlPreloadTask); the segment count and time offset are kept for the
 * engine.
 */
public class HlsPreloadPriorityTask extends UrlPreloadTask {
    public int maxSegCnt;
    public long preloadTimeOffsetMs;

    public HlsPreloadPriorityTask(String url, String cacheKey) {
        super(url, cacheKey);
    }

    public void setMaxSegCnt(int count) {
        this.maxSegCnt = count;
    }

    public void setPreloadTimeOffsetMs(long offsetMs) {
        this.preloadTimeOffsetMs = offsetMs;
    }

    /** What the HLS switcher adapts to: the rate config, switch code and net type. */
    public static class HlsAdaptiveConfig {
        public String rateConfig;
        public int switchCode;
        public int netType;
    }
}
