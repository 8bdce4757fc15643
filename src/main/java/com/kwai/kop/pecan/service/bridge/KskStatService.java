/*
 * Passes each statistics key and value report straight to a wrapped KskStatisticsService. If
 * PatchProxy reports the call handled, nothing is forwarded and no report reaches the delegate.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import ksk.service.KskStatisticsService;

@Keep
public final class KskStatService implements KskStatisticsService {
  public final KskStatisticsService delegate;

  public KskStatService(@NotNull KskStatisticsService statService) {
    this.delegate = statService;
  }
  
  @Override
  public void reportStat(@NotNull String key, @NotNull String value) {
    if (PatchProxy.applyVoidTwoRefs(key, value, this, KskStatService.class, "1")) {
      return;
    }

    delegate.reportStat(key, value);
  }
}
