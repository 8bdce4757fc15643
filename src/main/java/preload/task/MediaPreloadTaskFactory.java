/*
 * Builds preload switchers for plain CDN media. createSwitcher accepts a MediaPreloadConfig whose
 * CDN URL list passes PreloadCache.hasCdnUrls. It creates a MediaPreloadPriorityTaskSwitcher over
 * the whole list and gives it a cache key derived from the first URL, optionally memoized in
 * PreloadCache.cache. applyConfig later sets each media task's byte budget from the shared
 * settings.
 */
package preload.task;

import config.MediaPreloadConfig;
import config.PreloadConfig;

import logging.PreloadLog;

import support.PreloadCache;

import com.kwai.video.hodor.AbstractHodorPreloadTask;
import com.kwai.video.hodor.MediaPreloadPriorityTask;
import com.kwai.video.wayne.hodor.mid.IPreloadTaskSwitcher;
import com.kwai.video.wayne.hodor.mid.MediaPreloadPriorityTaskSwitcher;

import java.util.List;

/**
 * CDN 资源的下载
 */
public class MediaPreloadTaskFactory extends BasePreloadTaskFactory {

  public static MediaPreloadTaskFactory instance;

  @Override
  public IPreloadTaskSwitcher createSwitcher(PreloadConfig config) {
    if (config instanceof MediaPreloadConfig) {
      MediaPreloadConfig mediaPreloadConfig = (MediaPreloadConfig) config;
      List<String> cdnUrls = mediaPreloadConfig.cdnUrls;
      // A list that fails the check returns null with a warning; a config of another type also
      // returns null, further down.
      if (!PreloadCache.hasCdnUrls(cdnUrls)) {
        PreloadLog.warn("MultiSourceTaskFactory", "create MediaPreloadPriorityTask failed, cdnUrls is empty");
        return null;
      }
      MediaPreloadPriorityTaskSwitcher preloadTaskSwitcher = new MediaPreloadPriorityTaskSwitcher(cdnUrls);
      boolean useCache = mediaPreloadConfig.useCache;
      String cacheKey = null;
      // The cache key is derived from the first URL alone, whatever the rest of the list holds.
      String url = cdnUrls.get(0);
      // With useCache, a key already stored for this URL is reused. Otherwise a new key is built
      // and stored only when both URL and key are non-null, so a null URL or a null key is rebuilt
      // on every call.
      if (useCache) {
        // use cache
        if (url != null) {
          cacheKey = PreloadCache.cache.get(url);
        }
        if (cacheKey == null) {
          cacheKey = PreloadCache.buildCacheKey(url);
          if (url != null && cacheKey != null) {
            PreloadCache.cache.put(url, cacheKey);
          }
        }
      } else {
        // disable use cache
        cacheKey = PreloadCache.buildCacheKey(url);
      }
      // cacheKey may still be null here, and is passed on as is.
      preloadTaskSwitcher.setCacheKey(cacheKey);
      return preloadTaskSwitcher;
    }
    return null;
  }

  @Override
  public void applyConfig(AbstractHodorPreloadTask task, PreloadConfig config) {
    // A null config or null settings leaves the task's byte budget at its default.
    if (task instanceof MediaPreloadPriorityTask && config != null && config.getSettings() != null) {
      MediaPreloadPriorityTask mediaPreloadPriorityTask = (MediaPreloadPriorityTask) task;
      mediaPreloadPriorityTask.setPreloadBytes(config.getSettings().preloadBytes);
    }
  }
}
