/*
 * Wraps a video player in the PlayerApi interface and adds the rest of the player's API.
 * showSubtitle is filled in by default and forwards to show, so an implementation only has to
 * write show. KwaiPlayerView uses it in this order: it adds listeners, applies its settings, calls
 * prepareAsync and then start, and finally calls releaseAsync. Wayne state, loading and progress
 * listeners have add or set and remove methods, while the IMediaPlayer listeners are set one per
 * kind and have matching remove methods.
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

/**
 * One interface over a video player for the RN player components: playback, seeking, speed,
 * volume, the render target, subtitles, and the player's listeners. It is the PlayerApi that
 * KwaiPlayerModule reads, with the subtitle call under its adapter's name.
 */
public interface IPlayer extends PlayerApi {
    @Override
    default void showSubtitle(String text, TextView textView) {
        // The subtitle text is passed as show's first argument, the one named uri.
        show(text, textView);
    }

    /**
     * KwaiPlayerView waits for PREPARED here before it reads getDuration.
     */
    void addOnPlayerStateChangedListener(OnPlayerStateChangedListener listener);
    void addSubtitleInfoListener(ISubtitleInfoListener listener);
    void closeSubtitle();
    PlayerState getPlayerState();
    /**
     * In milliseconds: KwaiPlayerView divides it by 1000.0 to send seconds to JS.
     */
    long getDuration();
    void pause();
    void prepareAsync();
    /**
     * KwaiPlayerView clears its own references before calling this, so no command reaches a player
     * that is being released.
     */
    void releaseAsync();
    void removeOnLoadingChangedListener(OnPlayerLoadingChangedListener listener);
    void removeOnPlayerStateChangedListener(OnPlayerStateChangedListener listener);
    void setAudioStreamType(int audioStreamType);
    void setLooping(boolean looping);
    void setSubtitleEnabled(boolean enabled);
    void start();
    /**
     * KwaiPlayerView calls this after pause when showNextFrameInPause is set.
     */
    void stepFrame();
    void reset();
    void addOnLoadingChangedListener(OnPlayerLoadingChangedListener listener);
    void show(String uri, TextView subtitleView);
    void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener);
    int getVideoHeight();
    int getVideoSarDen();
    int getVideoSarNum();
    int getVideoWidth();
    void removeOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener);
    long getCurrentPosition();
    /**
     * The QoS stat JSON that KwaiPlayerModule reads.
     */
    String getVodStatJson();
    int getBufferedPercentage();
    void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener);
    void removeOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener);
    void removeOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener);
    void removeOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener);
    void removeOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener);
    void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener);
    void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener);
    /**
     * Takes milliseconds; for example, KwaiPlayerView turns 1.5 seconds into 1500.
     */
    void seekTo(long position);
    void setAwesomeCacheCallback(AwesomeCacheCallback awesomeCacheCallback);
    void setDisplay(SurfaceHolder surfaceHolder);
    void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener);
    void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener);
    void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener);
    void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener);
    void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener);
    void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener);
    void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener);
    /**
     * Separate from setVolume; KwaiPlayerView calls both, and sets the volume to 0 while muted.
     */
    void setPlayerMute(boolean mute);
    void setScreenOnWhilePlaying(boolean screenOnWhilePlaying);
    void setSpeed(float speed);
    void setSurface(Surface surface);
    void setSurfaceTexture(SurfaceTexture surfaceTexture);
    /**
     * KwaiPlayerView passes the JS ordinal here, 1 by default.
     */
    void setVideoScalingMode(int mode);
    /**
     * Per-channel levels; KwaiPlayerView derives them from pan, so volume 1 and pan 0.5 give left
     * 0.5 and right 1.
     */
    void setVolume(float leftVolume, float rightVolume);
}
