/*
 * Categories of exceptions that the framework reports. Each category has a short label for logs,
 * and its ordinal is passed to error listeners as a numeric code.
 */
package com.kuaishou.krn.exception;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order defines the codes: CaughtExceptionCore is 2 and CaughtExceptionJSE is 4.
 * Reordering or inserting constants changes what listeners receive.
 */
public enum ExceptionType {
    ReLoad,
    JSException,
    CaughtExceptionCore,
    DegradeException,
    CaughtExceptionJSE,
    CaughtExceptionNsr;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String toFriendlyString() {
        Object objApply = PatchProxy.apply(this, ExceptionType.class, "1");
        if (objApply != PatchProxyResult.class) {
            return (String) objApply;
        }
        // Only ReLoad, JSException and DegradeException get labels that differ from their constant
        // names. The default branch is reached only by a constant that has no case.
        switch (this) {
            case ReLoad:
                return "reload";
            case JSException:
                return "JSError";
            case CaughtExceptionCore:
                return "CaughtExceptionCore";
            case DegradeException:
                return "pageDegrade";
            case CaughtExceptionJSE:
                return "CaughtExceptionJSE";
            case CaughtExceptionNsr:
                return "CaughtExceptionNsr";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
