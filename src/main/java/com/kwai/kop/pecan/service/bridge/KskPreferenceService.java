/*
 * Wraps a KskPreferenceService2 and forwards to it the reads and writes of boolean, long and
 * string values by key, plus the listing of all keys. Every method first lets PatchProxy answer.
 * Getters return PatchProxy's value when it differs from the PatchProxyResult.class marker, and
 * setters return early when it reports the call handled, so nothing is stored in the delegate.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ksk.service.KskPreferenceService2;

@Keep
public final class KskPreferenceService implements KskPreferenceService2 {
  /**
   * Holds every preference the wrapper forwards to; this class itself keeps no values.
   */
  public final KskPreferenceService2 delegate;

  public KskPreferenceService(@NotNull KskPreferenceService2 preferenceService) {
    this.delegate = preferenceService;
  }

  @NotNull
  @Override
  public List<String> allKeys() {
    Object result = PatchProxy.apply(this, KskPreferenceService.class, "1");
    if (result != PatchProxyResult.class) {
      return (List<String>) result;
    }

    // The key list comes straight from the delegate, so its order and contents are whatever that
    // service returns.
    return delegate.allKeys();
  }

  @Override
  public boolean getBool(@NotNull String key) {
    Object result = PatchProxy.applyOneRefs(key, this, KskPreferenceService.class, "2");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    return delegate.getBool(key);
  }

  @Override
  public long getLong(@NotNull String key) {
    Object result = PatchProxy.applyOneRefs(key, this, KskPreferenceService.class, "3");
    if (result != PatchProxyResult.class) {
      // Unboxed through Number rather than cast to Long, so a PatchProxy value of any numeric box
      // type works; an Integer 5, for instance, yields 5L.
      return ((Number) result).longValue();
    }
    return delegate.getLong(key);
  }

  @NotNull
  @Override
  public String getString(@NotNull String key) {
    Object result = PatchProxy.applyOneRefs(key, this, KskPreferenceService.class, "4");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    return delegate.getString(key);
  }

  @Override
  public void setBool(@NotNull String key, boolean value) {
    // The boolean goes to PatchProxy as a primitive through applyVoidObjectBoolean, matching the
    // long setter's use of applyVoidObjectLong.
    if (PatchProxy.applyVoidObjectBoolean(KskPreferenceService.class, "5", this, key, value)) {
      return;
    }
    delegate.setBool(key, value);
  }

  @Override
  public void setLong(@NotNull String key, long value) {
    if (PatchProxy.applyVoidObjectLong(KskPreferenceService.class, "6", this, key, value)) {
      return;
    }
    delegate.setLong(key, value);
  }

  @Override
  public void setString(@NotNull String key, @NotNull String value) {
    if (PatchProxy.applyVoidTwoRefs(key, value, this, KskPreferenceService.class, "7")) {
      return;
    }
    delegate.setString(key, value);
  }
}
