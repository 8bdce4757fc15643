package com.kwai.video.wayne.hodor.mid;

import com.kwai.video.hodor.AbstractHodorPreloadTask;
import com.kwai.video.hodor.MediaPreloadPriorityTask;

import java.util.List;

/**
 * Stand-in for the middleware's CDN switcher (the media engine is not here): one task per CDN URL,
 * in order, all under one cache key.
 */
public class MediaPreloadPriorityTaskSwitcher implements IPreloadTaskSwitcher {
    private final List<String> cdnUrls;
    private String cacheKey;
    private int next;

    public MediaPreloadPriorityTaskSwitcher(List<String> cdnUrls) {
        this.cdnUrls = cdnUrls;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public AbstractHodorPreloadTask getNextTask() {
        return next < cdnUrls.size() ? new MediaPreloadPriorityTask(cdnUrls.get(next++), cacheKey) : null;
    }

    @Override
    public void setLastSelectRepId(int repId) {
    }
}
