/*
 * Plain Gson model with one field per JSON key, named in each annotation; a key missing from the
 * JSON leaves its field at 0, 0.0f or false, so an absent value looks the same as an explicit
 * zero.
 */
package app.prefetch.config;

import com.google.gson.annotations.SerializedName;

/** Player preload (Hodor) settings applied once per process. */
public class HodorInitConfig {
    @SerializedName("preloadStrategy")
    public int mPreloadStrategy;
    @SerializedName("enableVodCacheMsThreshold")
    public boolean mEnableVodCacheMsThreshold;
    @SerializedName("vodCacheMsThreshold")
    public int mVodCacheMsThreshold;
    @SerializedName("vodCacheKbThreshold")
    public int mVodCacheKbThreshold;
    @SerializedName("vodPausePreloadMaxCount")
    public int mVodPausePreloadMaxCount;
    /**
     * The only float field, so a JSON fraction is kept as it is.
     */
    @SerializedName("vodBufferLowRatio")
    public float mVodBufferLowRatio;
    @SerializedName("vodBufferReachMsThreshold")
    public int mVodBufferReachMsThreshold;
    @SerializedName("checkPreloadDelayTimeMs")
    public int mCheckPreloadDelayTimeMs;
    @SerializedName("enableVodAdaptive")
    public boolean mEnableVodAdaptive;
    @SerializedName("netSpeedAdjustThreshold")
    public int mNetSpeedAdjustThreshold;
}
