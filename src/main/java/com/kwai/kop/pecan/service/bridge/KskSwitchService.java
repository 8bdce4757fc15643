/*
 * Forwards boolean, long and string switch lookups to a wrapped KskSwitchService2. Each getter
 * first asks PatchProxy for a replacement result and returns it when one comes back. Otherwise it
 * null-checks its arguments and passes the key and the caller's default to the delegate.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import ksk.service.KskSwitchService2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Metadata
@Keep
public final class KskSwitchService implements KskSwitchService2 {
  /**
   * Set only in the constructor, which rejects null, so every lookup can call it without a check.
   */
  public final KskSwitchService2 delegate;

  public KskSwitchService(@NotNull KskSwitchService2 kskSwitchService2) {
    Intrinsics.checkNotNullParameter(kskSwitchService2, "switchService");
    this.delegate = kskSwitchService2;
  }

  @Override // switches.KskSwitchService2
  public boolean getBool(@NotNull String key, boolean defaultValue) {
    // Any result other than the PatchProxyResult.class marker replaces the whole method, so the
    // key check and the delegate call below are skipped.
    Object apply = PatchProxy.applyObjectBoolean(KskSwitchService.class, "1", this, key, defaultValue);
    if (apply != PatchProxyResult.class) {
      return ((Boolean) apply).booleanValue();
    }
    Intrinsics.checkNotNullParameter(key, "key");
    return this.delegate.getBool(key, defaultValue);
  }

  @Override // switches.KskSwitchService2
  public long getLong(@NotNull String key, long defaultValue) {
    Object apply = PatchProxy.applyObjectLong(KskSwitchService.class, "2", this, key, defaultValue);
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).longValue();
    }
    Intrinsics.checkNotNullParameter(key, "key");
    return this.delegate.getLong(key, defaultValue);
  }

  @Override // switches.KskSwitchService2
  @NotNull
  public String getString(@NotNull String key, @NotNull String defaultValue) {
    Object apply = PatchProxy.applyTwoRefs(key, defaultValue, this, KskSwitchService.class, "3");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
    return this.delegate.getString(key, defaultValue);
  }
}
