/*
 * Receives a touch on a view together with its CalraRioNode.
 */
package ui.panel;

import android.view.View;

import calrario.tree.CalraRioNode;

import org.jetbrains.annotations.NotNull;

public interface GestureCallback {
    void onViewTouch(@NotNull CalraRioNode node, @NotNull View view);
}
