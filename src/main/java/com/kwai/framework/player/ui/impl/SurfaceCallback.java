/*
 * Links the SurfaceView's holder events to the frame's player and surface listeners. On creation
 * the surface is bound to the player before the listeners hear of it. On destruction the frame
 * marks its surface invalid and takes it off the player before the listeners are told.
 */
package com.kwai.framework.player.ui.impl;

import android.view.SurfaceHolder;

import player2.MediaPlayerController;
import player2.SurfaceListener;

/** The frame's SurfaceView callback: binds a new surface to the player and drops it when destroyed. */
public final class SurfaceCallback implements SurfaceHolder.Callback2 {
    public final PlayerKitContentFrame frame;

    public SurfaceCallback(PlayerKitContentFrame frame) {
        this.frame = frame;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Binding before notifying means any listener that touches the player already sees the new
        // surface attached.
        frame.bindSurfaceToPlayer(frame.player);
        for (SurfaceListener listener : frame.surfaceListeners) {
            listener.onSurfaceAttached(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (SurfaceListener listener : frame.surfaceListeners) {
            listener.onSizeChanged(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        frame.invalidateSurface();
        MediaPlayerController player = frame.player;
        // The frame may have no player yet; then only the frame and the listeners are updated.
        if (player != null) {
            player.setSurface(null);
        }
        for (SurfaceListener listener : frame.surfaceListeners) {
            listener.onSurfaceDetached(holder.getSurface());
        }
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }
}
