/*
 * Contract for sending flag values to a consuming view and for intercepting touches on a view,
 * using a predicate and an answer function.
 */
package app.gesture2;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public interface ViewTouchDispatcher {


    void dispatchFlags(@NotNull View consumer, int bandFlag, @NotNull int... optionalBandFlags);

    boolean interceptTouch(@NotNull View applicable, @NotNull Function1<View, Boolean> predicate, @NotNull Function1<View, Boolean> answer);


}
