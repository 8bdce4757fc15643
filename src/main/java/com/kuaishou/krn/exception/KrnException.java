/*
 * Unchecked exception whose getMessage joins its own message with its cause's message and never
 * returns null.
 */
package com.kuaishou.krn.exception;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KrnException extends RuntimeException {
    @Override // java.lang.Throwable
    @NotNull
    public String getMessage() {
        String message;
        Object objApply = PatchProxy.apply(this, KrnException.class, "1");
        if (objApply != PatchProxyResult.class) {
            return (String) objApply;
        }
        // The messages are joined only when both a message and a cause exist. For example, "load
        // failed" with a cause message of "timeout" gives "load failed, timeout", and a cause with
        // a null message gives "load failed, null". With no message the result is "", except that
        // the cause-only constructor fills the message from the cause.
        if (super.getMessage() == null || getCause() == null) {
            message = super.getMessage();
            if (message == null) {
                return "";
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(super.getMessage());
            sb.append(", ");
            Throwable cause = getCause();
            sb.append(cause != null ? cause.getMessage() : null);
            message = sb.toString();
        }
        return message;
    }

    public KrnException(@Nullable String errorMessage) {
        super(errorMessage);
    }

    public KrnException(@Nullable Throwable throwable) {
        super(throwable);
    }

    public KrnException(@Nullable String errorMessage, @Nullable Throwable throwable) {
        super(errorMessage, throwable);
    }
}
