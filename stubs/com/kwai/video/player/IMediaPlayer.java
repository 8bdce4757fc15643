// Stands in for the video player SDK's player interface (com.kwai.video.player.IMediaPlayer): its
// listener types only; no player runs on this host.
package com.kwai.video.player;

public interface IMediaPlayer {
    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    /** A player's info notices: what (e.g. MEDIA_INFO_VIDEO_RENDERING_START) and its extra. */
    interface OnInfoListener {
        boolean onInfo(IMediaPlayer player, int what, int extra);
    }

    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    /** The other listener types that the program adds and removes; this host calls none of them. */
    interface OnBufferingUpdateListener {
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }

    interface OnPreparedListener {
    }

    interface OnSeekCompleteListener {
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sarNum, int sarDen);
    }
}
