package listeners;

import com.kwai.video.waynelive.listeners.LivePlayerRenderListener;

/**
 * Stand-in for the live player SDK's default bodies of its render listener (not served): the
 * callbacks a listener does not need do nothing.
 */
public final class RenderListenerDefaults {
    private RenderListenerDefaults() {
    }

    public static void $default$onAudioRenderingStart(LivePlayerRenderListener listener) {
    }

    public static void $default$onLivePlayViewShow(LivePlayerRenderListener listener) {
    }

    public static void $default$onRenderingStartAfterResume(LivePlayerRenderListener listener) {
    }

    public static void $default$onSwitchToAudioStreamFromVideoStream(LivePlayerRenderListener listener) {
    }

    public static void $default$onSwitchToVideoStreamFromAudioStream(LivePlayerRenderListener listener) {
    }

    public static void $default$onVideoRenderingBufferingEnd(LivePlayerRenderListener listener) {
    }

    public static void $default$onVideoRenderingBufferingStart(LivePlayerRenderListener listener) {
    }
}
