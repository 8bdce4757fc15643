/*
 * Contract for a media player wrapper. It covers playback state queries, info listeners, actions
 * queued to run once the player is prepared, a string-keyed extras map, trace key-value pairs, and
 * output to a surface or surface texture.
 */
package player2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.kwai.video.player.IMediaPlayer;

public interface MediaPlayerController {

    /**
     * Parameterless action passed to addOnPreparedAction.
     */
    public interface PlayerAction {
        void run();
    }

    void addOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener);

    void addOnPreparedAction(PlayerAction playerAction);

    void addTraceKV(String key, String value);

    void enableMediacodecDummy(boolean enable);

    String getDataSource();

    Object getExtra(@androidx.annotation.NonNull String key);

    Surface getSurface();

    boolean isBuffering();

    boolean isPaused();

    boolean isPlaying();

    boolean isReady();

    boolean isSeeking();

    boolean isStopped();

    boolean isVideoRenderingStart();

    void putExtra(@androidx.annotation.NonNull String key, Object value);

    void removeOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener);

    void setKwaivppExtJson(int type, String json);

    void setSurface(Surface surface);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setViewSize(int width, int height);

    void stepFrame();
}
