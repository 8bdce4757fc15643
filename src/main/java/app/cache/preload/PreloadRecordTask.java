/*
 * Turns one download message into a DownloadControlData record, appends it to
 * PreloadManager.pendingTasks, and submits an upload task once that queue reaches the configured
 * report limit. The message is either passed in ready-made or parsed from JSON. Parsed messages
 * get their path and key normalized and their ft values upper-cased. Before the record is built,
 * an empty DDC cache path is filled in from PreloadManager.cachePathMap, which concurrent tasks
 * share, so new values are stored with putIfAbsent.
 */
package app.cache.preload;

import app.preload.DownloadControlData;
import app.preload.PreloadControlConfig;
import app.path.PathUtils;
import cache.service.CacheService;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadBizMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Records preload task data and triggers a report once the report limit is reached.
 */
public final class PreloadRecordTask implements Runnable {
  /**
   * When non-null, run uses this message as is and ignores json; when null, run parses json
   * instead.
   */
  public final KwaiDDCDownloadBizMessage bizMessage;

  public final String json;
  public final int policy;
  public final long lastWriteTimeInterval;
  public final int pathWriteCheckResult;
  public final long controlLatency;

  @Override
  public final void run() {
    KwaiDDCDownloadBizMessage message;
    if (bizMessage != null) {
      message = bizMessage;
    } else {
      // A message passed in directly skips the path normalization and upper-casing done in this
      // branch.
      message = PreloadManager.gson
          .fromJson(json, KwaiDDCDownloadBizMessage.class);

      Pair<String, String> result = PreloadManager.INSTANCE.normalizePathKey(
          message.getDiskCachePath(),
          message.getDiskCacheKey()
      );

      message.setDiskCachePath(result.getFirst());
      message.setDiskCacheKey(result.getSecond());

      List<String> ftList = message.getFtList();
      // The capacity is the list's size, or 10 when ftList is not a Collection.
      List<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ftList, 10));
      for (String item : ftList) {
        Locale locale = Locale.getDefault();
        String stringByAB = item.toUpperCase(locale);
        list.add(stringByAB);
      }

      message.setFtList(list);
    }

    // The DDC path is derived only when a disk cache path is present and no DDC path is set yet;
    // otherwise the message keeps its current DDC path.
    if (!"".equals(message.getDiskCachePath())
        && "".equals(message.getDiskDDCCachePath())) {
      String diskCachePath = message.getDiskCachePath();

      // Resolve the DDC path once per disk cache path and reuse it afterwards.
      ConcurrentMap<String, String> pathMap = PreloadManager.cachePathMap;

      String ddcPath = pathMap.get(diskCachePath);
      if (ddcPath == null) {
        ddcPath = PathUtils.INSTANCE.toInnerPath(message.getDiskCachePath());
        // If another thread stored a value after the get above, putIfAbsent returns it and that
        // value wins, so all tasks use one DDC path per disk cache path.
        String putValue = pathMap.putIfAbsent(diskCachePath, ddcPath);
        if (putValue != null) {
          ddcPath = putValue;
        }
      }

      message.setDiskDDCCachePath(ddcPath);
    }

    DownloadControlData data = new DownloadControlData(0, null, null, null, null, null, null, 0,
        0L, 0, 0, 0, 0, 0, 0, 0L, 0, 0L, 0x3FFFF, null);

    data.priority = message.getDownloadPriority();
    data.bizType = message.getBizType();
    data.bizFt = message.getBizFt();
    data.downloadUrl = message.getDownloadUrl();
    data.ftList = message.getFtList();
    // The record stores the derived DDC path, while the hasEntry lookup below still uses the
    // original disk cache path and key.
    data.diskCachePath = message.getDiskDDCCachePath();
    data.diskCacheKey = message.getDiskCacheKey();
    data.isActivity = message.isActivity() ? 1 : 0;
    data.activityExpireTime = message.getActivityExpireTime();
    data.totalRange = message.getTotalRange();
    data.topNRange = message.getTopNRange();
    data.curRange = message.getCurRange();
    data.policy = policy;
    data.isUsed = CacheService.instance.hasEntry(
        message.getDiskCachePath(),
        message.getDiskCacheKey()
    ) ? 1 : 0;
    data.lastWriteTimeInterval = lastWriteTimeInterval;
    data.pathWriteCheckResult = pathWriteCheckResult;
    data.controlLatency = controlLatency;
    // The record is queued before the size is read, so it counts toward the limit. With
    // reportLimit 50, the 50th add submits an upload, and so does every later run while the size
    // stays at or above 50.
    PreloadManager.pendingTasks.add(data);

    int size = PreloadManager.pendingTasks.size();
    PreloadControlConfig controlConfig = PreloadManager.sPreloadControlConfig;

    // Report once the queued records reach the configured limit.
    if (size >= controlConfig.reportLimit) {
      AsyncThreadFactory.submit(new PreloadStatsUploadTask("OVER_LIMIT"));
    }
  }

  public PreloadRecordTask(
    KwaiDDCDownloadBizMessage bizMessage,
    String json,
    int policy,
    long lastWriteTimeInterval,
    int pathWriteCheckResult,
    long controlLatency
  ) {
    this.bizMessage = bizMessage;
    this.json = json;
    this.policy = policy;
    this.lastWriteTimeInterval = lastWriteTimeInterval;
    this.pathWriteCheckResult = pathWriteCheckResult;
    this.controlLatency = controlLatency;
  }
}
