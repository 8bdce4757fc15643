/*
 * Decides how touches on a node's view are handled: whether the node can be dragged, whether a
 * touch is intercepted, and what happens on move and release.
 */
package ui.panel;

import android.view.MotionEvent;
import android.view.View;

import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

public interface TouchEventHandler {
    boolean canDrag(@NotNull CalraRioNode node);
    boolean onInterceptTouch(@NotNull MotionEvent event, @NotNull CalraRioNode node, @NotNull View view);
    boolean onTouchUp(@NotNull MotionEvent event, @NotNull CalraRioNode node, @NotNull View view);
    /**
     * Unlike the intercept and up callbacks, a move reports no boolean result.
     */
    void onTouchMove(@NotNull MotionEvent event, @NotNull CalraRioNode node, @NotNull View view);
}
