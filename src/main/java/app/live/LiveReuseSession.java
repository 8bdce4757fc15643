package app.live;

import com.kwai.video.waynelive.LivePlayerController;
import com.velbeno.gifshow.live.widget.LivePlayTextureView;

import app.liveplayer.FmpTracker;

/**
 * The reuse session of one live view on this host: the view's player is its own, so pause and mute
 * act on it whatever the token, and asking for or giving up the player only tells the view.
 */
public class LiveReuseSession implements FmpTracker {
    public final Listener listener;
    public LivePlayerController controller;
    public boolean owner;

    public LiveReuseSession(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void init() {
    }

    @Override
    public void attach(LivePlayerController controller, LivePlayTextureView textureView) {
        this.controller = controller;
    }

    @Override
    public void setPaused(boolean paused, String token) {
        if (controller != null) {
            if (paused) {
                controller.stopPlay();
            } else {
                controller.startPlay();
            }
        }
    }

    @Override
    public void setMuted(boolean muted, String token) {
        if (controller != null) {
            if (muted) {
                controller.mute();
            } else {
                controller.unMute();
            }
        }
    }

    @Override
    public void tryRequestOwner() {
        owner = true;
        listener.onOwnerSceneChanged(true);
    }

    @Override
    public void releaseOwner() {
        owner = false;
        listener.onOwnerSceneChanged(false);
    }

    @Override
    public void release() {
        controller = null;
    }
}
