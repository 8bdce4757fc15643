/*
 * Forwards each log call, with its integer level and message, to a wrapped KskLogService2.
 * PatchProxy is consulted first, with the level passed as a primitive int, and a handled call
 * skips the delegate.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import ksk.service.KskLogService2;

@Keep
public final class KskLogService implements KskLogService2 {
  public final KskLogService2 delegate;

  public KskLogService(@NotNull KskLogService2 logService) {
    this.delegate = logService;
  }
  
  @Override
  public void log(int level, @NotNull String message) {
    if (PatchProxy.applyVoidIntObject(KskLogService.class, "1", this, level, message)) {
      return;
    }

    delegate.log(level, message);
  }
}
