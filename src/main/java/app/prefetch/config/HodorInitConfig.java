package app.prefetch.config;

/** Player preload (Hodor) settings applied once per process. */
public class HodorInitConfig {
    public int mPreloadStrategy;
    public boolean mEnableVodCacheMsThreshold;
    public int mVodCacheMsThreshold;
    public int mVodCacheKbThreshold;
    public int mVodPausePreloadMaxCount;
    public float mVodBufferLowRatio;
    public int mVodBufferReachMsThreshold;
    public int mCheckPreloadDelayTimeMs;
    public boolean mEnableVodAdaptive;
    public int mNetSpeedAdjustThreshold;
}
