// Stands in for the video player SDK's player interface (com.kwai.video.wayne.player.main): the
// members the program calls. WaynePlayerFactory hands out a stand-in that decodes nothing.
package com.kwai.video.wayne.player.main;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.subtitle.ISubtitleInfoListener;

public interface IWaynePlayer {
    void registerPlayerStateChangedListener(OnPlayerStateChangedListener listener);

    void unregisterPlayerStateChangedListener(OnPlayerStateChangedListener listener);

    void addOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener);

    void removeOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener);

    void addOnProgressChangeListener(OnProgressChangeListener listener);

    void removeOnProgressChangeListener(OnProgressChangeListener listener);

    void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

    void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener);

    void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void addOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void removeOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void addOnInfoListener(IMediaPlayer.OnInfoListener listener);

    void removeOnInfoListener(IMediaPlayer.OnInfoListener listener);

    void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

    void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

    void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

    void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

    void addAwesomeCallBack(AwesomeCacheCallback callback);

    void setSubtitleInfoListener(ISubtitleInfoListener listener);

    void addSubtitle(String uri, boolean select, TextView subtitleView);

    void setSubtitleEnabled(boolean enabled);

    void closeSubtitle();

    PlayerState getState();

    void prepareAsync();

    void start();

    void pause();

    void stepFrame();

    void seekTo(long position);

    void retryPlayback(String reason);

    void releaseAsync();

    long getDuration();

    long getCurrentPosition();

    long getLastVideoPts();

    int getBufferedPercentage();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    String getVodStatJson();

    AspectAwesomeCache getAspectAwesomeCache();

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setVideoScalingMode(int mode);

    void setScreenOnWhilePlaying(boolean screenOnWhilePlaying);

    void setPlayerMute(boolean mute);

    void setSpeed(float speed);

    void setVolume(float leftVolume, float rightVolume);
}
