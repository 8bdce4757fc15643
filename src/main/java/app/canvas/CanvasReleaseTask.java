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
        // Teardown order is the destroy notification, then surface release, then render exit, then
        // listener cleanup.
        callback.onSurfaceDestroyed(callback.b, callback.d);
        Surface surface = callback.d;
        // The surface is released only while still valid. Clearing the field makes a repeated run
        // skip the release.
        if (surface != null && surface.isValid()) {
            callback.d.release();
            callback.d = null;
        }
        callback.onRenderExit(callback.b);
        ArrayList<TextureView.SurfaceTextureListener> listeners = callback.j;
        if (listeners != null) {
            listeners.clear();
        }
    }
}
