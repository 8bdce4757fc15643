// Stands in for the video player SDK's player factory. The player it builds decodes nothing: it
// keeps its state, position, settings and listeners, tells state listeners each state it enters,
// and has no media (duration 0, size 0x0).
package com.kwai.video.wayne.player.main;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.subtitle.ISubtitleInfoListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WaynePlayerFactory {

    private WaynePlayerFactory() {
    }

    public static IWaynePlayer createPlayer(WayneBuildData buildData) {
        return new StandInPlayer();
    }

    private static final class StandInPlayer implements IWaynePlayer {
        private final List<OnPlayerStateChangedListener> stateListeners = new CopyOnWriteArrayList<>();
        private final List<Object> listeners = new CopyOnWriteArrayList<>();
        private final AspectAwesomeCache cache = new AspectAwesomeCache();
        private PlayerState state = PlayerState.IDLE;
        private long position;
        private boolean subtitleEnabled;

        private void enter(PlayerState newState) {
            if (state == PlayerState.RELEASED || state == newState) {
                return;
            }
            state = newState;
            for (OnPlayerStateChangedListener listener : stateListeners) {
                listener.onStateChanged(newState);
            }
        }

        private void add(Object listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void registerPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
            if (!stateListeners.contains(listener)) {
                stateListeners.add(listener);
            }
        }

        @Override
        public void unregisterPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
            stateListeners.remove(listener);
        }

        @Override
        public void addOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener) {
            add(listener);
        }

        @Override
        public void removeOnPlayerLoadingChangedListener(OnPlayerLoadingChangedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addOnProgressChangeListener(OnProgressChangeListener listener) {
            add(listener);
        }

        @Override
        public void removeOnProgressChangeListener(OnProgressChangeListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
            add(listener);
        }

        @Override
        public void removeOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
            add(listener);
        }

        @Override
        public void removeOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addOnErrorListener(IMediaPlayer.OnErrorListener listener) {
            add(listener);
        }

        @Override
        public void removeOnErrorListener(IMediaPlayer.OnErrorListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addOnInfoListener(IMediaPlayer.OnInfoListener listener) {
            add(listener);
        }

        @Override
        public void removeOnInfoListener(IMediaPlayer.OnInfoListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
            add(listener);
        }

        @Override
        public void removeOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
            add(listener);
        }

        @Override
        public void removeOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
            add(listener);
        }

        @Override
        public void removeOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addAwesomeCallBack(AwesomeCacheCallback callback) {
            add(callback);
        }

        @Override
        public void setSubtitleInfoListener(ISubtitleInfoListener listener) {
            add(listener);
        }

        @Override
        public void addSubtitle(String uri, boolean select, TextView subtitleView) {
            subtitleEnabled = select;
        }

        @Override
        public void setSubtitleEnabled(boolean enabled) {
            subtitleEnabled = enabled;
        }

        @Override
        public void closeSubtitle() {
            subtitleEnabled = false;
        }

        @Override
        public PlayerState getState() {
            return state;
        }

        @Override
        public void prepareAsync() {
            if (state == PlayerState.IDLE) {
                enter(PlayerState.PREPARED);
            }
        }

        @Override
        public void start() {
            if (state != PlayerState.IDLE) {
                enter(PlayerState.PLAYING);
            }
        }

        @Override
        public void pause() {
            if (state == PlayerState.PLAYING) {
                enter(PlayerState.PAUSED);
            }
        }

        @Override
        public void stepFrame() {
        }

        @Override
        public void seekTo(long position) {
            this.position = Math.max(0, position);
        }

        @Override
        public void retryPlayback(String reason) {
            if (state != PlayerState.RELEASED) {
                position = 0;
                enter(PlayerState.IDLE);
                prepareAsync();
            }
        }

        @Override
        public void releaseAsync() {
            enter(PlayerState.RELEASED);
            stateListeners.clear();
            listeners.clear();
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public long getLastVideoPts() {
            return position;
        }

        @Override
        public int getBufferedPercentage() {
            return 0;
        }

        @Override
        public int getVideoWidth() {
            return 0;
        }

        @Override
        public int getVideoHeight() {
            return 0;
        }

        @Override
        public int getVideoSarNum() {
            return 1;
        }

        @Override
        public int getVideoSarDen() {
            return 1;
        }

        @Override
        public String getVodStatJson() {
            return "{}";
        }

        @Override
        public AspectAwesomeCache getAspectAwesomeCache() {
            return cache;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        }

        @Override
        public void setVideoScalingMode(int mode) {
        }

        @Override
        public void setScreenOnWhilePlaying(boolean screenOnWhilePlaying) {
        }

        @Override
        public void setPlayerMute(boolean mute) {
        }

        @Override
        public void setSpeed(float speed) {
        }

        @Override
        public void setVolume(float leftVolume, float rightVolume) {
        }
    }
}
