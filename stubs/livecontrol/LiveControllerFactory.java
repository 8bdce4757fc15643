// Stand-in for the live player SDK's controller factory. No live player runs here: the controller
// it gives keeps its data source, parameters and business type, its play, mute and texture state,
// and tells its state listeners when it plays or stops; it decodes and shows nothing.
package livecontrol;

import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.waynelive.LivePlayerController;
import com.kwai.video.waynelive.LivePlayerParam;
import com.kwai.video.waynelive.LivePlayerState;
import com.kwai.video.waynelive.LiveRestartReason;
import com.kwai.video.waynelive.datasource.LiveDataSource;
import com.kwai.video.waynelive.datasource.LiveDataSourceFetcher;
import com.kwai.video.waynelive.listeners.LiveLoadingListener;
import com.kwai.video.waynelive.listeners.LivePlayerBufferListener;
import com.kwai.video.waynelive.listeners.LivePlayerErrorListener;
import com.kwai.video.waynelive.listeners.LivePlayerRenderListener;
import com.kwai.video.waynelive.listeners.LivePlayerStateChangeListener;
import com.velbeno.gifshow.live.widget.LivePlayTextureView;

import java.util.ArrayList;
import java.util.List;

public final class LiveControllerFactory {
    private LiveControllerFactory() {
    }

    public static LivePlayerController create(LiveDataSource dataSource, LivePlayerParam param, int bizType) {
        return new Controller(dataSource, param, bizType);
    }

    public static final class Controller implements LivePlayerController {
        public final LiveDataSource dataSource;
        public final LivePlayerParam param;
        public final int bizType;
        public LivePlayerState state = LivePlayerState.IDLE;
        public boolean muted;
        public LivePlayTextureView textureView;
        public LiveDataSourceFetcher fetcher;
        public final List<LivePlayerStateChangeListener> stateListeners = new ArrayList<>();
        public final List<Object> otherListeners = new ArrayList<>();

        Controller(LiveDataSource dataSource, LivePlayerParam param, int bizType) {
            this.dataSource = dataSource;
            this.param = param;
            this.bizType = bizType;
        }

        private void setState(LivePlayerState newState) {
            state = newState;
            for (LivePlayerStateChangeListener listener : new ArrayList<>(stateListeners)) {
                listener.onStateChange(newState);
            }
        }

        @Override
        public void addOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
            otherListeners.add(listener);
        }

        @Override
        public void addRenderListener(LivePlayerRenderListener listener) {
            otherListeners.add(listener);
        }

        @Override
        public void addStateChangeListener(LivePlayerStateChangeListener listener) {
            stateListeners.add(listener);
        }

        @Override
        public void addLivePlayerErrorListener(LivePlayerErrorListener listener) {
            otherListeners.add(listener);
        }

        @Override
        public void addBufferListener(LivePlayerBufferListener listener) {
            otherListeners.add(listener);
        }

        @Override
        public void addLoadingListener(LiveLoadingListener listener) {
            otherListeners.add(listener);
        }

        @Override
        public void clearAllListener() {
            stateListeners.clear();
            otherListeners.clear();
        }

        @Override
        public void setTextureView(LivePlayTextureView textureView, boolean keepLast, boolean reuse) {
            this.textureView = textureView;
        }

        @Override
        public void setLiveDataSourceFetcher(LiveDataSourceFetcher fetcher) {
            this.fetcher = fetcher;
        }

        @Override
        public void startCache() {
        }

        @Override
        public void startPlay() {
            if (state != LivePlayerState.DESTROY) {
                setState(LivePlayerState.PLAYING);
            }
        }

        @Override
        public void stopPlay() {
            if (state != LivePlayerState.DESTROY) {
                setState(LivePlayerState.STOP);
            }
        }

        @Override
        public void restartPlay(LiveRestartReason reason) {
            stopPlay();
            startPlay();
        }

        @Override
        public void mute() {
            muted = true;
        }

        @Override
        public void unMute() {
            muted = false;
        }

        @Override
        public boolean isPlaying() {
            return state == LivePlayerState.PLAYING;
        }

        @Override
        public boolean isPreparing() {
            return state == LivePlayerState.PREPARING;
        }

        @Override
        public boolean isStop() {
            return state == LivePlayerState.STOP;
        }

        @Override
        public boolean isDestroyed() {
            return state == LivePlayerState.DESTROY;
        }

        @Override
        public void destroy() {
            state = LivePlayerState.DESTROY;
            clearAllListener();
        }
    }
}
