/*
 * Forwards a request, made up of its path, method, string parameter map and ServiceCallback,
 * unchanged to a wrapped KskRequestService2. The outcome reaches the caller only through the
 * callback, and a call that PatchProxy handles never reaches the delegate.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ksk.service.KskRequestService2;

@Keep
public final class KskRequestService implements KskRequestService2 {
  public final KskRequestService2 delegate;

  public KskRequestService(@NotNull KskRequestService2 requestService) {
    this.delegate = requestService;
  }
  
  @Override
  public void request(@NotNull String path, @NotNull String method, @NotNull Map<String, String> params, @NotNull ServiceCallback callback) {
    if (PatchProxy.applyVoidFourRefs(path, method, params, callback, this, KskRequestService.class, "1")) {
      return;
    }

    delegate.request(path, method, params, callback);
  }
}
