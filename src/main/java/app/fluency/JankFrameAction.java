/*
 * Function object that JankMonitor passes to forEachListener; it forwards one frame timestamp to
 * each FrameCallbackListener's doFrame.
 */
package app.fluency;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JankFrameAction extends Lambda implements Function1 {

    public final long frameTimeNanos;

    public JankFrameAction(long frameTimeNanos) {
        super(1);
        this.frameTimeNanos = frameTimeNanos;
    }

    public final void invoke(@NotNull FrameCallbackListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.doFrame(frameTimeNanos);
    }

    /**
     * Untyped Function1 entry: casts, so a wrong listener type throws ClassCastException, then
     * returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((FrameCallbackListener) o);
        return Unit.INSTANCE;
    }

}
