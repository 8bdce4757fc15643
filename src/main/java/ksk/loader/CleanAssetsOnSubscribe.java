package ksk.loader;

import com.kwai.kop.pecan.KskManager;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Completable that cleans a business type's assets: all of them (KskManager#nativeDeleteAll), or
 * only what does not fit the cache (KskManager#nativeCleanCacheToFitSize down to nothing cleanable).
 */
public final class CleanAssetsOnSubscribe implements CompletableOnSubscribe {
  public final String reason;
  public final String bizType;
  public final boolean all;

  public CleanAssetsOnSubscribe(String reason, String bizType, boolean all) {
    this.reason = reason;
    this.bizType = bizType;
    this.all = all;
  }

  @Override
  public void subscribe(CompletableEmitter emitter) {
    KskGlobals.getConfigStore().log(1, "clean assets of " + bizType + ", all: " + all + ", reason: " + reason);
    if (all) {
      KskManager.instance.nativeDeleteAll(bizType);
    } else {
      KskManager.instance.nativeCleanCacheToFitSize(bizType, 0L);
    }
    emitter.onComplete();
  }
}
