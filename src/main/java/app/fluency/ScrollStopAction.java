package app.fluency;

import org.jetbrains.annotations.NotNull;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;
import so3.n0_2;

public final class ScrollStopAction extends n0_2 implements l_2 {

    public static final ScrollStopAction INSTANCE = new ScrollStopAction();

    public ScrollStopAction() {
        super(1);
    }

    public final void invoke(@NotNull ScrollListener it) {
        l0_2.p(it, "it");
        // Reports false, meaning scrolling has ended.
        it.onScrollChanged(false);
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not a ScrollListener throw ClassCastException.
        invoke((ScrollListener) o);
        return b2_2.a;
    }

}
