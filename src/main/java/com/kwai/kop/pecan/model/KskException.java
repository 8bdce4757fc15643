/*
 * RuntimeException that keeps an error's code, subcode and message as fields and builds its text
 * as code_subCode: msg; for example 3, 7 and "timeout" give "3_7: timeout".
 */
package com.kwai.kop.pecan.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class KskException extends RuntimeException {

    public final int code;

    public final int subCode;

    @NotNull
    public final String msg;

    public final int getCode() {
        return this.code;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }

    public final int getSubCode() {
        return this.subCode;
    }

    public KskException(int code, int subCode, @NotNull String msg) {
        // The text is built before msg is null-checked, so a null msg is rejected only after the
        // superclass call.
        super(code + "_" + subCode + ": " + msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.subCode = subCode;
        this.msg = msg;
    }

    public KskException() {
        // Mask 7 replaces all three arguments, giving 0, 0, an empty msg and the text "0_0: ".
        this(0, 0, null, 7, null);
    }

    public /** synthetic */ KskException(int code, int subCode, String msg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? 0 : subCode, (mask & 4) != 0 ? "" : msg);
    }
}
