package app.gesture2;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import p0.a_2;

public interface ViewTouchDispatcher {


    /**
     * Varargs, so callers may pass only bandFlag.
     */
    void dispatchFlags(@NotNull View consumer, int bandFlag, @NotNull int... optionalBandFlags);

    boolean interceptTouch(@NotNull View applicable, @NotNull a_2<View, Boolean> predicate, @NotNull a_2<View, Boolean> answer);


}
