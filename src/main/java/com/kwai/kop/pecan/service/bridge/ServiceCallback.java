/*
 * Single-method callback that reports a finished call's string data and its KskError, either of
 * which may be null.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskError;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata
@Keep
public interface ServiceCallback {
  void onCompleted(@Nullable String data, @Nullable KskError error);
}
