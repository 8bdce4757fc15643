package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskError;

import kotlin.e_2;

import org.jetbrains.annotations.Nullable;

@e_2
@Keep
public interface ServiceCallback {
  /**
   * Either argument may be null, and both arrive in one call.
   */
  void onCompleted(@Nullable String data, @Nullable KskError error);
}
