package frame;

import com.kwai.framework.player.ui.impl.PlayerKitContentFrame;

/** Applies the frame's scaler at the frame's current size. */
public final class ScalerRunnable implements Runnable {
    public final PlayerKitContentFrame frame;

    public ScalerRunnable(PlayerKitContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public void run() {
        frame.doScalerDataChanged(frame.getWidth(), frame.getHeight());
    }
}
