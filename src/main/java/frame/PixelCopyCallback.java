package frame;

import android.view.PixelCopy;

import com.kwai.framework.player.ui.impl.PlayerKitContentFrame;

/** The end of a PixelCopy snapshot into the frame's cover bitmap: a failure is logged. */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final PlayerKitContentFrame frame;

    public PixelCopyCallback(PlayerKitContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        if (copyResult != PixelCopy.SUCCESS) {
            frame.logWarning("pixel copy failed: " + copyResult, null);
        }
    }
}
