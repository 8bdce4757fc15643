/*
 * Single source that loads one asset through KskManager: on subscription it wraps the emitter and
 * stored listener in a KskLoadCallback, weakly or strongly as a KskManager switch decides, and
 * starts the native loader matching loadMode. Only that callback settles the emitter.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskLoadMode;
import com.kwai.kop.pecan.KskManager;
import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.service.bridge.KskLoadCallback;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.loader.LoadCallbackConstants;
import app.loader.StrongLoadCallback;
import app.loader.WeakLoadCallback;

import io.reactivex.SingleEmitter;

import io.reactivex.SingleOnSubscribe;

import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Subscription source for the KskManager asset loaders selected by the load mode.
 */

public final class LoadAssetObservable<T> implements SingleOnSubscribe<KskAsset> {
  /**
   * Listener handed, together with the emitter, to whichever load callback subscribe builds.
   */
  public final KskLoadListener config;
  public final KskLoadMode loadMode;
  public final String assetName;
  public final String assetVersion;
  /**
   * Used by every mode except LOCAL_ONLY; retryCount is used only by LOCAL_FIRST.
   */
  public final int timeout;
  public final int retryCount;

  public LoadAssetObservable(KskLoadListener config, KskLoadMode loadMode, String assetName, String assetVersion, int timeout, int retryCount) {
    this.config = config;
    this.loadMode = loadMode;
    this.assetName = assetName;
    this.assetVersion = assetVersion;
    this.timeout = timeout;
    this.retryCount = retryCount;
  }

  @Override
  public final void subscribe(@NotNull SingleEmitter<KskAsset> it) {
    if (PatchProxy.applyVoidOneRefs(it, this, LoadAssetObservable.class, "1")) {
      return;
    }
    KskManager manager = KskManager.instance;
    Object apply = PatchProxy.apply(manager, KskManager.class, "1");
    KskLoadCallback callback;
    // The switch decides whether the callback holds the emitter only weakly.
    if ((Boolean) (apply == PatchProxyResult.class ? KskManager.fixLoadLeakEnabled.getValue() : apply)) {
      // A non-sentinel PatchProxy result is used as the callback in place of the weak one.
      Object created = PatchProxy.applyTwoRefs(config, it, null, LoadCallbackConstants.class, "2");
      if (created != PatchProxyResult.class) {
        callback = (KskLoadCallback) created;
      } else {
        // Only a WeakReference reaches WeakLoadCallback, so this callback does not itself keep the
        // emitter reachable.
        WeakReference<SingleEmitter<KskAsset>> reference = new WeakReference<>(it);
        WeakLoadCallback weakCallback = new WeakLoadCallback(reference, config);
        callback = new KskLoadCallback(weakCallback);
      }
    } else {
      Object created = PatchProxy.applyTwoRefs(config, it, null, LoadCallbackConstants.class, "1");
      if (created != PatchProxyResult.class) {
        callback = (KskLoadCallback) created;
      } else {
        // The strong variant holds the emitter directly, keeping it reachable as long as the
        // callback is.
        StrongLoadCallback strongCallback = new StrongLoadCallback(it, config);
        callback = new KskLoadCallback(strongCallback);
      }
    }
    // A null loadMode makes this switch throw NullPointerException before any native call. For
    // example, AIR_FIRST passes name, version and timeout but no retryCount.
    switch (loadMode) {
      case LOCAL_FIRST:
        manager.nativeLoadLocalAssetFirst(assetName, assetVersion, timeout, retryCount, callback);
        return;
      case LOCAL_ONLY:
        manager.nativeLoadLocalAsset(assetName, assetVersion, callback);
        return;
      case AIR_FIRST:
        manager.nativeLoadAirAssetFirst(assetName, assetVersion, timeout, callback);
        return;
      case AIR_ONLY:
        manager.nativeLoadAirAsset(assetName, assetVersion, timeout, callback);
        return;
      default:
        // Reached only by an enum constant not listed above.
        throw new NoWhenBranchMatchedException();
    }
  }
}
