/*
 * A RuntimeException whose toast text is also its message. It wraps a required cause, so callers
 * can show the text and still keep the underlying failure.
 */
package com.kwai.sharelib.exception;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toast.ToastProvider;

@Metadata
public final class ForwardToastException extends RuntimeException implements ToastProvider {
  @Nullable
  public final String toast;

  @Override
  @Nullable
  public String getToast() {
    return this.toast;
  }

  public ForwardToastException(@Nullable String toast, @NotNull Exception cause) {
    super(toast, cause);
    this.toast = toast;
  }
}
