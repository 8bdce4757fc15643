// Stands in for the player framework's core player (com.kwai.framework.player.core): it wraps the
// video SDK's stand-in player (WaynePlayerFactory), keeps the data it was built from, and its
// native player only holds the A-B loop listener. Nothing is decoded on this host.
package com.kwai.framework.player.core;

import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;

public class CorePlayer {
    public final WayneBuildData buildData;
    private final IWaynePlayer player;
    private final NativePlayer nativePlayer = new NativePlayer();

    CorePlayer(WayneBuildData buildData) {
        this.buildData = buildData;
        this.player = WaynePlayerFactory.createPlayer(buildData);
    }

    public IKwaiMediaPlayer getIKwaiMediaPlayer() {
        return nativePlayer;
    }

    public void addPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        player.registerPlayerStateChangedListener(listener);
    }

    public void removePlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        player.unregisterPlayerStateChangedListener(listener);
    }

    public void pause() {
        player.pause();
    }

    /** Releases the player, then tells the callback. */
    public void releaseAsync(OnReleaseListener listener) {
        player.releaseAsync();
        if (listener != null) {
            listener.onReleased();
        }
    }

    public interface OnReleaseListener {
        void onReleased();
    }

    private static final class NativePlayer implements IKwaiMediaPlayer {
        private OnABLoopEndOfCounterListener abLoopListener;

        @Override
        public void setOption(int category, String name, long value) {
        }

        @Override
        public void setOnABLoopEndOfCounterListener(OnABLoopEndOfCounterListener listener) {
            this.abLoopListener = listener;
        }
    }
}
