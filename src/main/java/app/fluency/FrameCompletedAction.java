/*
 * Function object that calls onDoFrameCompleted with a captured frame cost on each FrameListener
 * it is applied to, for example through forEachListener.
 */
package app.fluency;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameCompletedAction extends Lambda implements Function1 {

    public final long doFrameCost;

    public FrameCompletedAction(long doFrameCost) {
        super(1);
        this.doFrameCost = doFrameCost;
    }

    public final void invoke(@NotNull FrameListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onDoFrameCompleted(doFrameCost);
    }

    /**
     * Untyped Function1 entry: casts the argument, so a non-FrameListener throws
     * ClassCastException, then returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((FrameListener) o);
        return Unit.INSTANCE;
    }
}
