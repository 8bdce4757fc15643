package frame;

import com.kwai.framework.player.ui.impl.PlayerKitContentFrame;

import player2.MediaPlayerController;

/** Run once the player is prepared: binds the frame's surface to it. */
public final class PlayerSurfaceListener implements MediaPlayerController.PlayerAction {
    public final PlayerKitContentFrame frame;

    public PlayerSurfaceListener(PlayerKitContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public void run() {
        frame.bindSurfaceToPlayer(frame.player);
    }
}
