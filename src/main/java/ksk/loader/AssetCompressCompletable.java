/*
 * Adapts native asset compression to an RxJava Completable: every subscription calls
 * nativeCompressAssets with the three stored arguments and completes the emitter once the bridged
 * callback reports completion.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;
import com.kwai.kop.pecan.service.ICompressCallback;
import com.kwai.kop.pecan.service.bridge.KskCompressCallback;
import com.kwai.robust.PatchProxy;

import io.reactivex.CompletableEmitter;

import io.reactivex.CompletableOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class AssetCompressCompletable implements CompletableOnSubscribe {
  public final String assetName;
  public final String outputPath;
  public final boolean useFlag;

  public AssetCompressCompletable(String assetName, String outputPath, boolean useFlag) {
    this.assetName = assetName;
    this.outputPath = outputPath;
    this.useFlag = useFlag;
  }

  @Override
  public final void subscribe(@NotNull CompletableEmitter it) {
    if (PatchProxy.applyVoidOneRefs(it, this, AssetCompressCompletable.class, "1")) {
      return;
    }
    // Only completion is forwarded from this callback; no path here calls onError.
    KskManager.instance.nativeCompressAssets(assetName, outputPath, useFlag, new KskCompressCallback(new ICompressCallback() {
      @Override
      public void onComplete() {
        // getClass() is the anonymous callback class, so this PatchProxy check is keyed apart from
        // the one in subscribe.
        if (PatchProxy.applyVoid(this, getClass(), "1")) {
          return;
        }
        it.onComplete();
      }
    }));
  }
}
