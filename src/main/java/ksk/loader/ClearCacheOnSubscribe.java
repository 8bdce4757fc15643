/*
 * When subscribed, it logs the business type and reason at level 1, deletes all of that type's
 * assets through KskManager, then completes.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** Completable for KskManager#nativeDeleteAll: removes every asset of a business type. */
public final class ClearCacheOnSubscribe implements CompletableOnSubscribe {
  public final String reason;
  public final String bizType;

  public ClearCacheOnSubscribe(String reason, String bizType) {
    this.reason = reason;
    this.bizType = bizType;
  }

  @Override
  public void subscribe(CompletableEmitter emitter) {
    KskGlobals.getConfigStore().log(1, "clear cache of " + bizType + ", reason: " + reason);
    KskManager.instance.nativeDeleteAll(bizType);
    // onComplete is signalled only after nativeDeleteAll returns, so downstream work runs after
    // the deletion.
    emitter.onComplete();
  }
}
