/*
 * Declares a live player's controls: adding listeners, binding a texture view, setting a
 * data-source fetcher, starting, stopping, restarting, muting, destroying and querying state;
 * two-argument setTextureView passes reuse as false.
 */
package com.kwai.video.waynelive;

import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.waynelive.datasource.LiveDataSourceFetcher;
import com.kwai.video.waynelive.listeners.LiveLoadingListener;
import com.kwai.video.waynelive.listeners.LivePlayerBufferListener;
import com.kwai.video.waynelive.listeners.LivePlayerErrorListener;
import com.kwai.video.waynelive.listeners.LivePlayerRenderListener;
import com.kwai.video.waynelive.listeners.LivePlayerStateChangeListener;
import com.velbeno.gifshow.live.widget.LivePlayTextureView;

/**
 * Stand-in for the live player SDK's player controller. No live player runs here
 * (livecontrol.LiveControllerFactory gives one that keeps its state and tells its listeners).
 */
public interface LivePlayerController {
    void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener);

    void addRenderListener(LivePlayerRenderListener listener);

    void addStateChangeListener(LivePlayerStateChangeListener listener);

    void addLivePlayerErrorListener(LivePlayerErrorListener listener);

    void addBufferListener(LivePlayerBufferListener listener);

    void addLoadingListener(LiveLoadingListener listener);

    void clearAllListener();

    void setTextureView(LivePlayTextureView textureView, boolean keepLast, boolean reuse);

    default void setTextureView(LivePlayTextureView textureView, boolean keepLast) {
        setTextureView(textureView, keepLast, false);
    }

    void setLiveDataSourceFetcher(LiveDataSourceFetcher fetcher);

    void startCache();

    void startPlay();

    void stopPlay();

    void restartPlay(LiveRestartReason reason);

    void mute();

    void unMute();

    boolean isPlaying();

    boolean isPreparing();

    boolean isStop();

    boolean isDestroyed();

    void destroy();
}
