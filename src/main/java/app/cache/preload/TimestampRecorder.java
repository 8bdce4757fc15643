/*
 * For each ft of the message, looks up a BizControlConfig under a key built from the ft, biz type
 * and DDC cache path. For each hit, it records the current time in seconds under the message's
 * policy tag in PreloadManager.policyEntries. An existing entry has its policy map updated in
 * place; otherwise a new entry is made from the config's white and black paths.
 */
package app.cache.preload;

import app.preload.BizControlConfig;
import app.preload.PreloadDenyPolicyData;

import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadBizMessage;

import java.util.HashMap;

/**
 * Stamps the current time, in seconds, under the policy tag of a biz message for every ft
 * that has a biz config.
 */
public final class TimestampRecorder implements Runnable {
  public final KwaiDDCDownloadBizMessage bizMessage;

  @Override
  public final void run() {
    KwaiDDCDownloadBizMessage bizMessage = this.bizMessage;
    String policyTag = PreloadManager.INSTANCE.buildPolicyTag(bizMessage);
    for (String ft : bizMessage.getFtList()) {
      String cacheKey = PreloadManager.INSTANCE.buildConfigKey(ft, bizMessage.getBizType(),
          bizMessage.getDiskDDCCachePath());
      BizControlConfig config = PreloadManager.bizConfigMap.get(cacheKey);
      if (config != null) {
        PreloadDenyPolicyData entry = PreloadManager.policyEntries.get(cacheKey);
        if (entry != null) {
          // Any earlier time for the same tag is overwritten, so only the latest stamp is kept;
          // integer division turns milliseconds into whole seconds, e.g. 5999 ms becomes 5.
          entry.getPolicyMap().put(policyTag, System.currentTimeMillis() / 1000L);
          continue;
        }
        HashMap<String, Long> map = new HashMap<>();
        map.put(policyTag, System.currentTimeMillis() / 1000L);
        PreloadManager.policyEntries.put(cacheKey,
            new PreloadDenyPolicyData(config.getWhitePaths(), config.getBlackPaths(), map));
      }
    }
  }

  public TimestampRecorder(KwaiDDCDownloadBizMessage bizMessage) {
    this.bizMessage = bizMessage;
  }
}
