/*
 * Carries an error code, a subcode and a message, and converts into the throwable KskException
 * with the same three values. Companion.create builds one from a code and an optional Throwable.
 */
package com.kwai.kop.pecan.model;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class KskError {

    public static final Companion Companion = new Companion(null);

    public final int code;

    public final int subCode;

    @NotNull
    public final String message;

    public KskError(int code, @NotNull String message) {
        // subCode becomes 0.
        this(code, 0, message);
    }

    public KskError(int code, int subCode, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public KskError() {
        // Mask 7 has all three bits set, so every argument is replaced: code 0, subCode 0 and an
        // empty message.
        this(0, 0, null, 7, null);
    }

    /**
     * Bits 1, 2 and 4 select code, subCode and message in that order; mask 4 alone keeps both
     * codes and only blanks the message.
     */
    public /** synthetic */ KskError(int code, int subCode, String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? 0 : subCode, (mask & 4) != 0 ? "" : message);
    }

    public final int getSubCode() {
        return this.subCode;
    }

    @NotNull
    public final KskException toKskException() {
        Object result = PatchProxy.apply(this, KskError.class, "1");
        if (result != PatchProxyResult.class) {
            return ((KskException) result);
        }
        // Keeps subCode as well, so the exception text reads code_subCode: message.
        return new KskException(this.code, this.subCode, message);
    }

    public static final class Companion {
        public Companion() {
        }

        public /** synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KskError create(int code, @Nullable Throwable throwable) {
            Object result = PatchProxy.applyIntObject(Companion.class, "1", this, code, throwable);
            if (result != PatchProxyResult.class) {
                return ((KskError) result);
            }
            // String.valueOf turns a missing throwable or message into the text "null": create(5,
            // null) gives code 5, subCode 0 and message "null".
            return new KskError(code, String.valueOf(throwable != null ? throwable.getMessage() : null));
        }
    }
}
