package com.kwai.video.hodor;

/**
 * Stand-in for the native engine's preload of one CDN media URL (the engine is not here): see
 * UrlPreloadTask.
 */
public class MediaPreloadPriorityTask extends UrlPreloadTask {
    public MediaPreloadPriorityTask(String url, String cacheKey) {
        super(url, cacheKey);
    }
}
