/*
 * Callback interface taking a view size, a float progress, and a Canvas in two draw hooks.
 */
package app.ui.widget;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

public interface CanvasDrawListener {
    void onSizeChanged(int width, int height);
    void setProgress(float progress);
    void onDrawBefore(@NotNull Canvas canvas);
    void onDrawAfter(@NotNull Canvas canvas);
}
