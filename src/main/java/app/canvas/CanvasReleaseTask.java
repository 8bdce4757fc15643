/*
 * Tears down a GTextureViewCallback's rendering surface when run. It first reports the surface as
 * destroyed, then releases a still-valid Surface, signals render exit for the callback's key, and
 * finally empties the callback's listener list.
 */
package app.canvas;

import android.view.Surface;
import android.view.TextureView;

import com.taobao.gcanvas.surface.GTextureViewCallback;

import java.util.ArrayList;

final public class CanvasReleaseTask implements Runnable {
    public final GTextureViewCallback callback;
    public CanvasReleaseTask(GTextureViewCallback callback) {
        this.callback = callback;
    }



    @Override
    public final void run() {
        callback.onSurfaceDestroyed(callback.key, callback.surface);
        Surface surface = callback.surface;
        if (surface != null && surface.isValid()) {
            callback.surface.release();
            // Clearing the field means a second run finds null and skips the release.
            callback.surface = null;
        }
        callback.onRenderExit(callback.key);
        ArrayList<TextureView.SurfaceTextureListener> listeners = callback.listeners;
        if (listeners != null) {
            listeners.clear();
        }
    }
}
