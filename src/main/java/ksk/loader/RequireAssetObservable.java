/*
 * Single source that asks KskManager to require a given asset: each subscription passes the stored
 * KskAsset and a bridged callback to nativeRequireAsset. Only onSuccess and onError touch the
 * emitter, delivering the resulting asset or a KskException converted from the KskError; the
 * fourteen stage hooks do nothing beyond their PatchProxy call.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;
import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.service.ILoadCallback;
import com.kwai.kop.pecan.service.bridge.KskLoadCallback;
import com.kwai.robust.PatchProxy;

import io.reactivex.SingleEmitter;

import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subscription source for KskManager#nativeRequireAsset; emits the asset or the error.
 */

public final class RequireAssetObservable<T> implements SingleOnSubscribe<KskAsset> {
  /**
   * Sent as is to the native call; the Single emits the KskAsset handed to onSuccess, not this
   * field.
   */
  public final KskAsset asset;

  public RequireAssetObservable(KskAsset asset) {
    this.asset = asset;
  }

  @Override
  public final void subscribe(@NotNull SingleEmitter<KskAsset> it) {
    if (PatchProxy.applyVoidOneRefs(it, this, RequireAssetObservable.class, "1")) {
      return;
    }
    KskManager.instance.nativeRequireAsset(asset, new KskLoadCallback(new ILoadCallback() {
      @Override
      public void onSuccess(@NotNull KskAsset asset) {
        // getClass() is the anonymous callback class, so keys "1" to "16" here are separate from
        // key "1" in subscribe.
        if (PatchProxy.applyVoidOneRefs(asset, this, getClass(), "1")) {
          return;
        }
        it.onSuccess(asset);
      }

      @Override
      public void onError(@NotNull KskError error) {
        if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "2")) {
          return;
        }
        // The error is converted with toKskException so subscribers see an exception type.
        it.onError(error.toKskException());
      }

      @Override
      public void onLoadFromMemoryStart() {
        // Stage hooks keep the PatchProxy call but ignore its result, since nothing else follows
        // it.
        PatchProxy.applyVoid(this, getClass(), "3");
      }

      @Override
      public void onLoadFromMemoryCompleted(@Nullable KskError error) {
        // Unlike KskLoadListener, the completion hooks here receive a KskError, and nothing
        // forwards it to any listener.
        PatchProxy.applyVoidOneRefs(error, this, getClass(), "4");
      }

      @Override
      public void onLoadFromDbStart() {
        PatchProxy.applyVoid(this, getClass(), "5");
      }

      @Override
      public void onLoadFromDbCompleted(@Nullable KskError error) {
        PatchProxy.applyVoidOneRefs(error, this, getClass(), "6");
      }

      @Override
      public void onLoadFromAirStart() {
        PatchProxy.applyVoid(this, getClass(), "7");
      }

      @Override
      public void onLoadFromAirCompleted(@Nullable KskError error) {
        PatchProxy.applyVoidOneRefs(error, this, getClass(), "8");
      }

      @Override
      public void onAirInterfaceStart() {
        PatchProxy.applyVoid(this, getClass(), "9");
      }

      @Override
      public void onAirInterfaceCompleted(@Nullable KskError error) {
        PatchProxy.applyVoidOneRefs(error, this, getClass(), "10");
      }

      @Override
      public void onRequireStart() {
        PatchProxy.applyVoid(this, getClass(), "11");
      }

      @Override
      public void onRequireCompleted(@Nullable KskError error) {
        PatchProxy.applyVoidOneRefs(error, this, getClass(), "12");
      }

      @Override
      public void onRequireCheckStart() {
        PatchProxy.applyVoid(this, getClass(), "13");
      }

      @Override
      public void onRequireCheckCompleted(@Nullable KskError error) {
        PatchProxy.applyVoidOneRefs(error, this, getClass(), "14");
      }

      @Override
      public void onSetupStart() {
        PatchProxy.applyVoid(this, getClass(), "15");
      }

      @Override
      public void onSetupCompleted(@Nullable KskError error) {
        // Setup completion, like every stage hook, leaves the Single pending; only onSuccess or
        // onError ends it.
        PatchProxy.applyVoidOneRefs(error, this, getClass(), "16");
      }
    }));
  }
}
