/*
 * An UnsupportedOperationException for forwards that cannot be performed. The one-argument and
 * no-argument constructors pass a bit mask to the mask constructor, which nulls the omitted
 * arguments.
 */
package com.kwai.sharelib.exception;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ForwardNotSupportedException extends UnsupportedOperationException {
  @JvmOverloads
  public ForwardNotSupportedException(@Nullable String message, @Nullable Exception cause) {
    super(message, cause);
  }

  // Each set bit of mask replaces the matching argument with null.
  public ForwardNotSupportedException(String message, Exception cause, int mask,
      DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
  }

  @JvmOverloads
  public ForwardNotSupportedException(@Nullable String message) {
    // Mask 2 nulls only the cause; the mask 3 used below nulls both message and cause.
    this(message, (Exception) null, 2, (DefaultConstructorMarker) null);
  }

  @JvmOverloads
  public ForwardNotSupportedException() {
    this((String) null, (Exception) null, 3, (DefaultConstructorMarker) null);
  }
}
