/*
 * Answers whether preloading is allowed for a given reason code by combining a global
 * PreloadConfig switch with the decision of a wrapped service.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import preload.PreloadConfig;

import ksk.service.KskPreloadService2;

@Keep
public final class KskPreloadService implements KskPreloadService2 {

  public final KskPreloadService2 preloadService;

  public KskPreloadService(@NotNull KskPreloadService2 preloadService) {
    this.preloadService = preloadService;
  }

  @Override
  public boolean isPreloadEnabled(int reason) {
    Object result = PatchProxy.applyInt(KskPreloadService.class, "1", this, reason);
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }

    // The global switch takes priority: when it is disabled, the answer is false for every reason
    // and the delegate is never asked.
    if (!PreloadConfig.Companion.getConfig().isEnabled()) {
      return false;
    }

    return preloadService.isPreloadEnabled(reason);
  }
}
