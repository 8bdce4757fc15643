/*
 * Declares the playback operations a player view drives: lifecycle calls (prepare, start, pause,
 * reset, release, seek, frame step), output targets, audio, speed and looping settings, subtitle
 * control, and size, position and duration queries. Listener registration comes in two styles,
 * set/remove for the IMediaPlayer-style callbacks and add/remove for loading, state and subtitle
 * callbacks. The annotations set the null rules: the set/remove callbacks accept null, while the
 * add/remove ones and the subtitle text and view require non-null. getVodStatJson and
 * getPlayerState may return null, and KwaiPlayerModule rejects its promise when the stat JSON is
 * null or empty.
 */
package com.kwai.kds.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.main.PlayerState;
import com.kwai.video.wayne.player.subtitle.ISubtitleInfoListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerApi {
    /**
     * add style: several loading listeners may be registered, each removed by the same non-null
     * reference.
     */
    void addOnLoadingChangedListener(@NotNull OnPlayerLoadingChangedListener listener);

    void addOnPlayerStateChangedListener(@NotNull OnPlayerStateChangedListener listener);

    void addSubtitleInfoListener(@NotNull ISubtitleInfoListener listener);

    void closeSubtitle();

    int getBufferedPercentage();

    long getCurrentPosition();

    long getDuration();
    /**
     * Nullable, so callers must handle a player that reports no state.
     */
    @Nullable
    PlayerState getPlayerState();

    int getVideoHeight();

    int getVideoSarDen();

    int getVideoSarNum();

    int getVideoWidth();

    @Nullable
    String getVodStatJson();

    void pause();

    void prepareAsync();

    /**
     * Paired with prepareAsync on the other end of the lifecycle; neither returns a result.
     */
    void releaseAsync();

    void removeOnBufferingUpdateListener(@Nullable IMediaPlayer.OnBufferingUpdateListener listener);

    void removeOnCompletionListener(@Nullable IMediaPlayer.OnCompletionListener listener);

    void removeOnErrorListener(@Nullable IMediaPlayer.OnErrorListener listener);

    void removeOnInfoListener(@Nullable IMediaPlayer.OnInfoListener listener);

    void removeOnLoadingChangedListener(@NotNull OnPlayerLoadingChangedListener listener);

    void removeOnPlayerStateChangedListener(@NotNull OnPlayerStateChangedListener listener);

    void removeOnPreparedListener(@Nullable IMediaPlayer.OnPreparedListener listener);

    void removeOnProgressChangeListener(@Nullable OnProgressChangeListener listener);

    void removeOnSeekCompleteListener(@Nullable IMediaPlayer.OnSeekCompleteListener listener);

    void removeOnVideoSizeChangedListener(@Nullable IMediaPlayer.OnVideoSizeChangedListener listener);

    void reset();

    /**
     * Declared to throw IllegalStateException, so callers must be ready for it when the player
     * cannot seek.
     */
    void seekTo(long position) throws IllegalStateException;

    void setAudioStreamType(int streamType);

    void setAwesomeCacheCallback(@NotNull AwesomeCacheCallback callback);

    /**
     * One of three ways to hand the player an output target (holder, Surface, SurfaceTexture);
     * each accepts null.
     */
    void setDisplay(@Nullable SurfaceHolder holder);

    void setLooping(boolean looping);

    /**
     * set style: each listener type has a single slot, and both this setter and the matching
     * remove accept null.
     */
    void setOnBufferingUpdateListener(@Nullable IMediaPlayer.OnBufferingUpdateListener listener);

    void setOnCompletionListener(@Nullable IMediaPlayer.OnCompletionListener listener);

    void setOnErrorListener(@Nullable IMediaPlayer.OnErrorListener listener);

    void setOnInfoListener(@Nullable IMediaPlayer.OnInfoListener listener);

    void setOnPreparedListener(@Nullable IMediaPlayer.OnPreparedListener listener);

    void setOnProgressChangeListener(@Nullable OnProgressChangeListener listener);

    void setOnSeekCompleteListener(@Nullable IMediaPlayer.OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(@Nullable IMediaPlayer.OnVideoSizeChangedListener listener);

    void setPlayerMute(boolean mute);

    void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * Takes a float, so fractional rates are expressible.
     */
    void setSpeed(float speed);

    void setSubtitleEnabled(boolean enabled);

    void setSurface(@Nullable Surface surface);

    void setSurfaceTexture(@Nullable SurfaceTexture surfaceTexture);

    void setVideoScalingMode(int mode);

    /**
     * Left and right channels are set separately.
     */
    void setVolume(float leftVolume, float rightVolume);

    /**
     * Both the text and the target view must be non-null.
     */
    void showSubtitle(@NotNull String text, @NotNull TextView textView);

    void start();

    void stepFrame();
}
