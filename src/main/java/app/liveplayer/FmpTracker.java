package app.liveplayer;

import android.app.Activity;
import android.view.View;

import com.kwai.video.waynelive.LivePlayerController;
import com.velbeno.gifshow.live.widget.LivePlayTextureView;

import liveplayer.ReusableSession;

/**
 * One live view's session on a player that views may share (LivePlayerHost.createReusableSession):
 * it routes the view's pause and mute under a token and tells the view when it gains or loses the
 * player.
 */
public interface FmpTracker extends ReusableSession {

    void init();

    void attach(LivePlayerController controller, LivePlayTextureView textureView);

    void setPaused(boolean paused, String token);

    void setMuted(boolean muted, String token);

    void release();

    /** What the session tells the view. */
    interface Listener {
        void onPlayerReused();

        void onPlayerAttach(LivePlayerController controller, LivePlayTextureView textureView);

        void onPlayerDetach();

        void onOwnerSceneChanged(boolean isPlayerOwner);

        void onPlayerReuseIdChanged(String reuseId);
    }

    /** What the session reads from the view. */
    interface Host {
        String getCurLiveStreamId();

        Activity getCurActivity();

        LivePlayTextureView getCurTextureView();

        String getCurUserId();

        View getPlayerView();
    }
}
