/*
 * Extends the controller lifecycle with panel behaviour: showing, dismissing, expanding and
 * resetting, size and appearance setters, drag, cancel and interaction switches, and dismiss
 * listeners. The touch handler and gesture callback can be swapped at runtime.
 */
package ui.panel;

import android.graphics.Rect;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PanelController<GC extends GestureCallback, CC extends TouchEventHandler>  extends BaseController<GC, CC> {
    void addDismissListener(@NotNull DismissListener listener);

    void removeDismissListener(@NotNull DismissListener listener);

    void reset();

    void show();

    void dismiss();

    void setDraggable(boolean draggable);

    void setCancelable(boolean cancelable);

    void setVisible(boolean visible);

    void setAlpha(float alpha);

    void setElevation(float elevation);

    void setInteractive(boolean interactive);

    int getHeight();

    void setHeight(int height);

    @NotNull
    Rect getContentRect();

    /**
     * The maximum height takes a float, while getHeight and setHeight use int.
     */
    void setMaxHeight(float height);

    /**
     * Accepts any TouchEventHandler or null, not only the CC type returned by getTouchHandler.
     */
    void setTouchHandler(@Nullable TouchEventHandler touchHandler);

    /**
     * Likewise accepts any GestureCallback or null, not only GC.
     */
    void setCallback(@Nullable GestureCallback  callback);

    void refresh();

    void release();

    void expand();
}
