/*
 * Single source for one sub asset: each subscription builds a bridged callback that forwards
 * success to the emitter and converts a KskError to a KskException for onError, then starts
 * nativeLoadSubAsset with the four stored arguments.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.model.KskSubAsset;
import com.kwai.kop.pecan.service.ILoadSubCallback;
import com.kwai.kop.pecan.service.bridge.KskLoadSubCallback;
import com.kwai.robust.PatchProxy;

import io.reactivex.SingleEmitter;

import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

/**
 * Subscription source for KskManager#nativeLoadSubAsset; emits the sub asset or the error.
 */

public final class LoadSubAssetObservable<T> implements SingleOnSubscribe<KskSubAsset> {
  public final String assetName;
  public final String subAssetName;
  public final int flags;
  public final String version;

  public LoadSubAssetObservable(String assetName, String subAssetName, int flags, String version) {
    this.assetName = assetName;
    this.subAssetName = subAssetName;
    this.flags = flags;
    this.version = version;
  }

  @Override
  public final void subscribe(@NotNull SingleEmitter<KskSubAsset> it) {
    if (PatchProxy.applyVoidOneRefs(it, this, LoadSubAssetObservable.class, "1")) {
      return;
    }
    KskLoadSubCallback callback = new KskLoadSubCallback(new ILoadSubCallback() {
      @Override
      public void onSuccess(@NotNull KskSubAsset subAsset) {
        // getClass() names the anonymous callback, so key "1" here is separate from key "1" in
        // subscribe.
        if (PatchProxy.applyVoidOneRefs(subAsset, this, getClass(), "1")) {
          return;
        }
        it.onSuccess(subAsset);
      }

      @Override
      public void onError(@NotNull KskError error) {
        if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "2")) {
          return;
        }
        // The Single receives the converted exception, not the KskError itself.
        it.onError(error.toKskException());
      }
    });
    // Arguments go in the order name, sub asset name, flags, version; flags is passed through
    // unchanged.
    KskManager.instance.nativeLoadSubAsset(assetName, subAssetName, flags, version, callback);
  }
}
