package config;

import com.kwai.library.dynamic_prefetcher.api.model.PrefetchTaskMode;

import prefetchmodel.PrefetchTaskModel;

/** A prefetch of an adaptive VOD manifest: the manifest, the device's adaptive inputs and limits. */
public class VodAdaptiveConfig extends PrefetchTaskModel {
    public String url;
    public boolean lowDevice;
    public int clarityScore;
    public int switchCode;
    public String rateConfig;
    public boolean enableAegonNetSpeed;
    /** Milliseconds of video to preload, for the watch-time scenes. */
    public long watchTime;
    public long maxPreloadBytes;
    public long minPreloadBytes;

    @Override
    public PrefetchTaskMode getTaskMode() {
        return PrefetchTaskMode.MANIFEST_MODE;
    }
}
