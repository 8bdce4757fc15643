/*
 * Carries the frame and the visibility it is given, and applies that visibility to the frame's
 * cover when run. This lets the change be posted to the thread that owns the view.
 */
package frame;

import com.kwai.framework.player.ui.impl.PlayerKitContentFrame;

/** Sets the cover's visibility on the UI thread. */
public final class CoverVisibilityRunnable implements Runnable {
    public final PlayerKitContentFrame frame;
    public final int visibility;

    public CoverVisibilityRunnable(PlayerKitContentFrame frame, int visibility) {
        this.frame = frame;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        frame.getCover().setVisibility(visibility);
    }
}
