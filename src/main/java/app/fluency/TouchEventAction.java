package app.fluency;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;
import so3.n0_2;

import task.scheduler.TouchEventListener;

public final class TouchEventAction  extends n0_2 implements l_2 {

    /**
     * The same instance reaches every listener this action is applied to.
     */
    public final MotionEvent event;

    public TouchEventAction(MotionEvent event) {
        super(1);
        this.event = event;
    }

    public final void invoke(@NotNull TouchEventListener it) {
        l0_2.p(it, "it");
        it.onTouchEvent(event);
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not a TouchEventListener throw ClassCastException.
        invoke((TouchEventListener) o);
        return b2_2.a;
    }

}
