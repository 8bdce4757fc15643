package app.fluency;

import org.jetbrains.annotations.NotNull;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;
import so3.n0_2;

public final class ScrollStartAction extends n0_2 implements l_2 {

    /**
     * Holds no state, so one shared instance serves every dispatch.
     */
    public static final ScrollStartAction INSTANCE = new ScrollStartAction();

    public ScrollStartAction() {
        super(1);
    }

    public final void invoke(@NotNull ScrollListener it) {
        l0_2.p(it, "it");
        it.onScrollChanged(true);
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not a ScrollListener throw ClassCastException.
        invoke((ScrollListener) o);
        return b2_2.a;
    }
}
