package config;

import com.kwai.library.dynamic_prefetcher.api.model.PrefetchTaskMode;

import prefetchmodel.PrefetchTaskModel;

/** A prefetch of an HLS stream: its playlist URL and how much of it to preload. */
public class HlsPreloadConfig extends PrefetchTaskModel {
    public String url;
    public boolean enabled = true;
    public String rateConfig;
    public int switchCode;
    public long preloadTimeOffsetMs;
    /** Segments to preload; 0 preloads by bytes instead. */
    public int maxSegCount;

    public int getMaxSegCount() {
        return maxSegCount;
    }

    @Override
    public PrefetchTaskMode getTaskMode() {
        return PrefetchTaskMode.HLS_MODE;
    }
}
