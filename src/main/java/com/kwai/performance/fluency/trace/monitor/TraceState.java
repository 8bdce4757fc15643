/*
 * Keeps the trace lifecycle stage in one static field, starting at BEFORE_INIT. The singleton's
 * accessors read and replace it. The stages cover before and after init, begin trace and end
 * trace.
 */
package com.kwai.performance.fluency.trace.monitor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TraceState {

    @NotNull
    public static final TraceState INSTANCE = new TraceState();
    @NotNull
    public static State sState = State.BEFORE_INIT;

    public enum State {
        BEFORE_INIT,
        AFTER_INIT,
        BEFORE_BEGIN_TRACE,
        AFTER_BEGIN_TRACE,
        BEFORE_END_TRACE,
        AFTER_END_TRACE
    }

    @NotNull
    public final State getState() {
        return sState;
    }

    /**
     * Any stage may replace any other, since no order is enforced here. A null value throws.
     */
    public final void setState(@NotNull State value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        sState = value;
    }
}
