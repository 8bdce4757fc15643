/*
 * Reads the content view's new and old sizes from its bounds after a layout pass. It tells each of
 * the frame's surface listeners the new width and height, but only when one of them changed.
 */
package frame;

import android.view.View;

import com.kwai.framework.player.ui.impl.PlayerKitContentFrame;

import player2.SurfaceListener;

/** Tells the frame's surface listeners when the content view's size changes. */
public final class ContentLayoutChangeListener implements View.OnLayoutChangeListener {
    public final PlayerKitContentFrame frame;

    public ContentLayoutChangeListener(PlayerKitContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        // A move that keeps the size, such as left 0 to 10 with right 100 to 110, gives a width of
        // 100 both times and tells no one.
        if (width == oldRight - oldLeft && height == oldBottom - oldTop) {
            return;
        }
        for (SurfaceListener listener : frame.surfaceListeners) {
            listener.onSizeChanged(width, height);
        }
    }
}
