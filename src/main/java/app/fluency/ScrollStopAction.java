/*
 * Stateless function object, shared through INSTANCE, that tells each ScrollListener scrolling has
 * ended by calling onScrollChanged(false).
 */
package app.fluency;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollStopAction extends Lambda implements Function1 {

    public static final ScrollStopAction INSTANCE = new ScrollStopAction();

    public ScrollStopAction() {
        super(1);
    }

    public final void invoke(@NotNull ScrollListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onScrollChanged(false);
    }

    /**
     * Untyped Function1 entry used by forEachListener; casts the argument, then returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ScrollListener) o);
        return Unit.INSTANCE;
    }

}
