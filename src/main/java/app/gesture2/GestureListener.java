/*
 * Callback that receives a ViewTouchDispatcher each time a gesture is dispatched.
 */
package app.gesture2;

import org.jetbrains.annotations.NotNull;

public interface GestureListener {

    void onDispatch(@NotNull ViewTouchDispatcher dispatcher);
}
