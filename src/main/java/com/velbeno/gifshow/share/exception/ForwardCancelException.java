/*
 * A RuntimeException that also carries an optional toast text, returned through
 * ToastProvider.getToast. The shorter constructors all forward to the mask constructor, which
 * fills any omitted argument with its default.
 */
package com.velbeno.gifshow.share.exception;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

import app.util3.ResUtil;

import toast.ToastProvider;
import com.kuaishou.llmerchant.R;

public final class ForwardCancelException extends RuntimeException implements ToastProvider {
    @Nullable
    public final String toast;

    @JvmOverloads
    public ForwardCancelException() {
        this(null, null, null, 7, null);
    }

    @JvmOverloads
    public ForwardCancelException(@Nullable String message) {
        this(message, null, null, 6, null);
    }

    @JvmOverloads
    public ForwardCancelException(@Nullable String message, @Nullable Exception cause) {
        this(message, cause, null, 4, null);
    }

    @JvmOverloads
    public ForwardCancelException(@Nullable String message, @Nullable Exception cause, @Nullable String toast) {
        super(message, cause);
        this.toast = toast;
    }

    public ForwardCancelException(String message, Exception cause, String toast, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces an argument with its default: bit 1 gives a null message, bit
        // 2 a null cause, and bit 4 the share_cancelled_toast string. For example, mask 6 keeps
        // the message, nulls the cause and uses the default toast.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause, (mask & 4) != 0 ? ResUtil.getString2(R.string.share_cancelled_toast) : toast);
    }

    @Override
    @Nullable
    public String getToast() {
        return this.toast;
    }
}
