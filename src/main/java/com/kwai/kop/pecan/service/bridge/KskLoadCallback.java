/*
 * Forwards every ILoadCallback event unchanged to a wrapped callback. The events are the final
 * success or error result and paired start and completed notifications for the setup, require,
 * require-check, memory, database, air and air-interface stages. Each handler first gives
 * PatchProxy a chance to consume the event; when it reports the call handled, the delegate is not
 * notified. No ordering between events is enforced here, so the delegate sees them in whatever
 * order and on whatever thread the caller uses.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.service.ILoadCallback;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class KskLoadCallback implements ILoadCallback {
  /**
   * Set once in the constructor and never replaced; it receives every event that PatchProxy does
   * not consume.
   */
  public final ILoadCallback delegate;

  public KskLoadCallback(@NotNull ILoadCallback loadCallback) {
    delegate = loadCallback;
  }

  @Override
  public void onError(@NotNull KskError error) {
    // A true result from PatchProxy means the event was handled there, so the delegate's onError
    // is skipped for this call.
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadCallback.class, "3")) {
      return;
    }
    delegate.onError(error);
  }

  @Override
  public void onSuccess(@NotNull KskAsset asset) {
    // The asset is passed through as the same reference; this wrapper neither inspects nor copies
    // it.
    if (PatchProxy.applyVoidOneRefs(asset, this, KskLoadCallback.class, "16")) {
      return;
    }
    delegate.onSuccess(asset);
  }

  @Override
  public void onSetupStart() {
    if (PatchProxy.applyVoid(this, KskLoadCallback.class, "15")) {
      return;
    }
    delegate.onSetupStart();
  }

  @Override
  public void onSetupCompleted(@Nullable KskError error) {
    // Completed events carry a nullable KskError, which is forwarded as is; this wrapper draws no
    // conclusion from null.
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadCallback.class, "14")) {
      return;
    }
    delegate.onSetupCompleted(error);
  }

  @Override
  public void onRequireStart() {
    if (PatchProxy.applyVoid(this, KskLoadCallback.class, "13")) {
      return;
    }
    delegate.onRequireStart();
  }

  @Override
  public void onRequireCompleted(@Nullable KskError error) {
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadCallback.class, "12")) {
      return;
    }
    delegate.onRequireCompleted(error);
  }

  @Override
  public void onRequireCheckStart() {
    // Like the other start events, this one takes no arguments, so PatchProxy is asked through
    // applyVoid with only the receiver.
    if (PatchProxy.applyVoid(this, KskLoadCallback.class, "11")) {
      return;
    }
    delegate.onRequireCheckStart();
  }

  @Override
  public void onRequireCheckCompleted(@Nullable KskError error) {
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadCallback.class, "10")) {
      return;
    }
    delegate.onRequireCheckCompleted(error);
  }

  @Override
  public void onLoadFromMemoryStart() {
    if (PatchProxy.applyVoid(this, KskLoadCallback.class, "9")) {
      return;
    }
    delegate.onLoadFromMemoryStart();
  }

  @Override
  public void onLoadFromMemoryCompleted(@Nullable KskError error) {
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadCallback.class, "8")) {
      return;
    }
    delegate.onLoadFromMemoryCompleted(error);
  }

  @Override
  public void onLoadFromDbStart() {
    if (PatchProxy.applyVoid(this, KskLoadCallback.class, "7")) {
      return;
    }
    delegate.onLoadFromDbStart();
  }

  @Override
  public void onLoadFromDbCompleted(@Nullable KskError error) {
    // The string keys given to PatchProxy differ per handler, and the same key must not be reused
    // for another method here.
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadCallback.class, "6")) {
      return;
    }
    delegate.onLoadFromDbCompleted(error);
  }

  @Override
  public void onLoadFromAirStart() {
    if (PatchProxy.applyVoid(this, KskLoadCallback.class, "5")) {
      return;
    }
    delegate.onLoadFromAirStart();
  }

  @Override
  public void onLoadFromAirCompleted(@Nullable KskError error) {
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadCallback.class, "4")) {
      return;
    }
    delegate.onLoadFromAirCompleted(error);
  }

  @Override
  public void onAirInterfaceStart() {
    if (PatchProxy.applyVoid(this, KskLoadCallback.class, "2")) {
      return;
    }
    delegate.onAirInterfaceStart();
  }

  @Override
  public void onAirInterfaceCompleted(@Nullable KskError error) {
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadCallback.class, "1")) {
      return;
    }
    delegate.onAirInterfaceCompleted(error);
  }
}
