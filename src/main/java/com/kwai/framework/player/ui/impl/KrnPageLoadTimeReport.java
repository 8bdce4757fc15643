package com.kwai.framework.player.ui.impl;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import player2.MediaPlayerController;
import player2.SurfaceListener;

/**
 * The frame's own texture listener: surface listeners hear of attach and size, a destroyed texture
 * shows the cover, and the first updated frame of a rendering player hides it.
 */
public final class KrnPageLoadTimeReport implements TextureView.SurfaceTextureListener {
    public final PlayerKitContentFrame frame;

    public KrnPageLoadTimeReport(PlayerKitContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        for (SurfaceListener listener : frame.surfaceListeners) {
            listener.onSurfaceAttached(frame.getSurface());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        for (SurfaceListener listener : frame.surfaceListeners) {
            listener.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        frame.invalidateSurface();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        MediaPlayerController player = frame.player;
        if (!frame.surfaceValid && player != null && player.isVideoRenderingStart()) {
            frame.markFirstFrameRendered();
        }
    }
}
