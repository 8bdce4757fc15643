package com.kwai.video.wayne.hodor.mid;

import com.kwai.video.hodor.AbstractHodorPreloadTask;
import com.kwai.video.hodor.HlsPreloadPriorityTask;

/**
 * Stand-in for the middleware's HLS switcher (the media engine is not here): the stream's one
 * playlist URL is the only source.
 */
public class HlsPreloadTaskSwitcher implements IPreloadTaskSwitcher {
    public final String url;
    public final HlsPreloadPriorityTask.HlsAdaptiveConfig config;
    private final String cacheKey;
    private boolean used;

    public HlsPreloadTaskSwitcher(String url, HlsPreloadPriorityTask.HlsAdaptiveConfig config, String cacheKey) {
        this.url = url;
        this.config = config;
        this.cacheKey = cacheKey;
    }

    @Override
    public AbstractHodorPreloadTask getNextTask() {
        if (used || url == null) {
            return null;
        }
        used = true;
        return new HlsPreloadPriorityTask(url, cacheKey);
    }

    @Override
    public void setLastSelectRepId(int repId) {
    }
}
