/*
 * A RuntimeException with an optional message and cause and no toast. The no-argument constructor
 * passes mask 3, which sets both bits, so message and cause are both null.
 */
package com.velbeno.gifshow.share.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class ForwardIgnoredException extends RuntimeException {
    public ForwardIgnoredException() {
        this(null, null, 3, null);
    }

    public ForwardIgnoredException(@Nullable String message, @Nullable Exception cause) {
        super(message, cause);
    }

    public ForwardIgnoredException(String message, Exception cause, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }
}
