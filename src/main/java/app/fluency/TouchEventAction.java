/*
 * Function object that hands one captured MotionEvent to each TouchEventListener it is applied to.
 */
package app.fluency;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import task.scheduler.TouchEventListener;

public final class TouchEventAction  extends Lambda implements Function1 {

    /**
     * Every listener gets this same object, so a listener that changes it affects the listeners
     * after it.
     */
    public final MotionEvent event;

    public TouchEventAction(MotionEvent event) {
        super(1);
        this.event = event;
    }

    public final void invoke(@NotNull TouchEventListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onTouchEvent(event);
    }

    /**
     * Untyped Function1 entry: casts the argument to TouchEventListener and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((TouchEventListener) o);
        return Unit.INSTANCE;
    }

}
