/*
 * Adapts a three-argument Kotlin function (item, view, position) into a click callback. Each
 * invocation first runs the subclass hook onItemClick and then forwards the same arguments to the
 * wrapped listener.
 */
package app.share2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClickHandler<Op> implements Function3 {
    @NotNull
    public final Function3<Op, View, Integer, Unit> listener;

    public abstract void onItemClick(Op op, @NotNull View view, int i);

    public ClickHandler(@NotNull Function3<? super Op, ? super View, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function3) listener;
    }

    @Override
    public Object invoke(Object item, Object viewArg, Object positionArg) {
        // The position arrives boxed as a Number and is unboxed to int. If PatchProxy handles the
        // call, neither the hook nor the listener runs, but Unit is still returned.
        if (!PatchProxy.applyVoidObjectObjectInt(ClickHandler.class, "1", this, item, (View) viewArg, ((Number) positionArg).intValue())) {
            Intrinsics.checkNotNullParameter((View) viewArg, "view");
            onItemClick((Op) item, (View) viewArg, ((Number) positionArg).intValue());
            this.listener.invoke((Op) item, (View) viewArg, ((Number) positionArg).intValue());
        }
        return Unit.INSTANCE;
    }
}
