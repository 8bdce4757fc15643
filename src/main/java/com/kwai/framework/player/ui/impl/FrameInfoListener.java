/*
 * IMediaPlayer info listener that forwards only the video-rendering-start event, with its extra
 * value, to the owning PlayerKitContentFrame.
 */
package com.kwai.framework.player.ui.impl;

import com.kwai.video.player.IMediaPlayer;

/** Passes the player's render-start notice to the frame. */
public final class FrameInfoListener implements IMediaPlayer.OnInfoListener {
    public final PlayerKitContentFrame frame;

    public FrameInfoListener(PlayerKitContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public boolean onInfo(IMediaPlayer player, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            frame.onRenderInfo(extra);
        }
        return false;
    }
}
