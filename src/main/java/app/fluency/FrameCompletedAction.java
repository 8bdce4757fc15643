package app.fluency;

import org.jetbrains.annotations.NotNull;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;
import so3.n0_2;

public final class FrameCompletedAction extends n0_2 implements l_2 {

    /**
     * Stored once, so every listener receives the same value.
     */
    public final long doFrameCost;

    public FrameCompletedAction(long doFrameCost) {
        super(1);
        this.doFrameCost = doFrameCost;
    }

    public final void invoke(@NotNull FrameListener it) {
        l0_2.p(it, "it");
        it.onDoFrameCompleted(doFrameCost);
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point. Anything other than a FrameListener throws ClassCastException.
        invoke((FrameListener) o);
        return b2_2.a;
    }
}
