package app.fluency;

import org.jetbrains.annotations.NotNull;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;
import so3.n0_2;

public final class JankFrameAction extends n0_2 implements l_2 {

    /**
     * Every listener receives the same frame timestamp.
     */
    public final long frameTimeNanos;

    public JankFrameAction(long frameTimeNanos) {
        super(1);
        this.frameTimeNanos = frameTimeNanos;
    }

    public final void invoke(@NotNull FrameCallbackListener it) {
        l0_2.p(it, "it");
        it.doFrame(frameTimeNanos);
    }

    @Override
    public Object invoke(Object o) {
        // Anything other than a FrameCallbackListener throws ClassCastException here.
        invoke((FrameCallbackListener) o);
        return b2_2.a;
    }

}
