package app.share2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import ro3.q_2;

import sn3.b2_2;

import so3.l0_2;

/**
 * Adapts the three-argument callback to onItemClick, then forwards each click to the wrapped
 * listener.
 */
public abstract class ClickHandler<Op> implements q_2 {
    @NotNull
    public final q_2<Op, View, Integer, b2_2> listener;

    public abstract void onItemClick(Op op, @NotNull View view, int i);

    public ClickHandler(@NotNull q_2<? super Op, ? super View, ? super Integer, b2_2> listener) {
        l0_2.p(listener, "listener");
        this.listener = (q_2) listener;
    }

    @Override
    public Object invoke(Object item, Object viewArg, Object positionArg) {
        // positionArg must be a Number and viewArg a View, or the casts throw.
        if (!PatchProxy.applyVoidObjectObjectInt(ClickHandler.class, "1", this, item, (View) viewArg, ((Number) positionArg).intValue())) {
            l0_2.p((View) viewArg, "view");
            // onItemClick runs before the listener, so subclass state such as redDotShown is
            // already updated when the listener sees the click.
            onItemClick((Op) item, (View) viewArg, ((Number) positionArg).intValue());
            this.listener.invoke((Op) item, (View) viewArg, ((Number) positionArg).intValue());
        }
        return b2_2.a;
    }
}
