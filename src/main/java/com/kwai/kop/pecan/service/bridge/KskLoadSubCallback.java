/*
 * Passes sub-asset load results to a wrapped ILoadSubCallback: success carries a KskSubAsset and
 * failure a KskError. When PatchProxy reports a call handled, the delegate hears nothing of it.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.model.KskSubAsset;
import com.kwai.kop.pecan.service.ILoadSubCallback;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskLoadSubCallback implements ILoadSubCallback {
  /**
   * Fixed at construction; every result not consumed by PatchProxy reaches this callback
   * unchanged.
   */
  public final ILoadSubCallback delegate;

  public KskLoadSubCallback(@NotNull ILoadSubCallback callback) {
    this.delegate = callback;
  }

  @Override
  public void onSuccess(@NotNull KskSubAsset subAsset) {
    if (PatchProxy.applyVoidOneRefs(subAsset, this, KskLoadSubCallback.class, "2")) {
      return;
    }
    delegate.onSuccess(subAsset);
  }

  @Override
  public void onError(@NotNull KskError error) {
    if (PatchProxy.applyVoidOneRefs(error, this, KskLoadSubCallback.class, "1")) {
      return;
    }
    delegate.onError(error);
  }
}
