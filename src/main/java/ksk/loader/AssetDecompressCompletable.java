/*
 * Adapts native asset decompression to an RxJava Completable: each subscription calls
 * nativeDecompressAssets with the stored asset name and output path and completes the emitter when
 * the bridged callback reports completion.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;
import com.kwai.kop.pecan.service.ICompressCallback;
import com.kwai.kop.pecan.service.bridge.KskCompressCallback;
import com.kwai.robust.PatchProxy;

import io.reactivex.CompletableEmitter;

import io.reactivex.CompletableOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class AssetDecompressCompletable implements CompletableOnSubscribe {
  public final String assetName;
  public final String outputPath;

  public AssetDecompressCompletable(String assetName, String outputPath) {
    this.assetName = assetName;
    this.outputPath = outputPath;
  }

  @Override
  public final void subscribe(@NotNull CompletableEmitter it) {
    if (PatchProxy.applyVoidOneRefs(it, this, AssetDecompressCompletable.class, "1")) {
      return;
    }
    // Only completion is forwarded; no path here calls onError, so the Completable ends only
    // through this native callback.
    KskManager.instance.nativeDecompressAssets(assetName, outputPath, new KskCompressCallback(new ICompressCallback() {
      @Override
      public void onComplete() {
        if (PatchProxy.applyVoid(this, getClass(), "1")) {
          return;
        }
        it.onComplete();
      }
    }));
  }
}
