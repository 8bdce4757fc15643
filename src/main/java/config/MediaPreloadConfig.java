package config;

import com.kwai.library.dynamic_prefetcher.api.model.PrefetchTaskMode;

import java.util.List;

import prefetchmodel.PrefetchTaskModel;

/** A prefetch of one media file from its CDN URLs, tried in order. */
public class MediaPreloadConfig extends PrefetchTaskModel {
    public List<String> cdnUrls;
    /** Reuse the cache key built for the first URL before. */
    public boolean useCache;

    @Override
    public PrefetchTaskMode getTaskMode() {
        return PrefetchTaskMode.MULTI_SOURCE_MODE;
    }
}
