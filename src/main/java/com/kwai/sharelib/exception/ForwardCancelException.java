/*
 * Signals that a forward was cancelled and gives the user a toast text through ToastProvider. The
 * shorter constructors all go through the mask constructor, which fills each omitted argument with
 * its default.
 */
package com.kwai.sharelib.exception;

import app.switchconfig.AppContextHolder;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;

import toast.ToastProvider;
import com.kuaishou.llmerchant.R;

@Metadata
public final class ForwardCancelException extends RuntimeException implements ToastProvider {
  @Nullable
  public final String toast;

  @Override
  @Nullable
  public String getToast() {
    return this.toast;
  }

  @JvmOverloads
  public ForwardCancelException(@Nullable String message, @Nullable Exception cause,
      @Nullable String toast) {
    super(message, cause);
    this.toast = toast;
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public ForwardCancelException(String message, Exception cause, String toast, int mask,
      DefaultConstructorMarker marker) {
    // Bit 4 does not yield null: the toast falls back to the share_forward_cancelled string, so
    // AppContextHolder must already hold a context.
    this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause,
        (mask & 4) != 0 ? AppContextHolder.instance.getContext().getString(R.string.share_forward_cancelled) : toast);
  }

  @JvmOverloads
  public ForwardCancelException(@Nullable String message, @Nullable Exception cause) {
    // Mask 4 (binary 100) keeps message and cause and swaps in the default toast.
    this(message, cause, (String) null, 4, (DefaultConstructorMarker) null);
  }

  @JvmOverloads
  public ForwardCancelException(@Nullable String message) {
    // Mask 6 = 2|4, so the cause becomes null and the toast becomes the default string.
    this(message, (Exception) null, (String) null, 6, (DefaultConstructorMarker) null);
  }

  @JvmOverloads
  public ForwardCancelException() {
    this((String) null, (Exception) null, (String) null, 7, (DefaultConstructorMarker) null);
  }
}
