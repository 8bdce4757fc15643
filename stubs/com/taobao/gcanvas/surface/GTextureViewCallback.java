package com.taobao.gcanvas.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import java.util.ArrayList;

/**
 * Stand-in for the GCanvas renderer's texture-view callback (the native canvas renderer is not
 * available here). It keeps the canvas key, background colour and surface, and forwards the
 * texture events to the listeners added to it; nothing is drawn.
 */
public class GTextureViewCallback implements TextureView.SurfaceTextureListener {
    /** The view this callback serves. */
    public final TextureView textureView;
    /** The canvas key. */
    public String key;
    /** The background colour, e.g. "#ffffff". */
    public String backgroundColor = "#ffffff";
    /** The surface made from the view's texture while it is available. */
    public Surface surface;
    /** Listeners that get the texture events too. */
    public ArrayList<TextureView.SurfaceTextureListener> listeners = new ArrayList<>();

    public GTextureViewCallback(TextureView view, String key) {
        this.textureView = view;
        this.key = key;
    }

    public void onSurfaceDestroyed(String key, Surface surface) {
    }

    public void onRenderExit(String key) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        for (TextureView.SurfaceTextureListener listener : listeners) {
            listener.onSurfaceTextureAvailable(texture, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        for (TextureView.SurfaceTextureListener listener : listeners) {
            listener.onSurfaceTextureSizeChanged(texture, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        for (TextureView.SurfaceTextureListener listener : listeners) {
            listener.onSurfaceTextureDestroyed(texture);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        for (TextureView.SurfaceTextureListener listener : listeners) {
            listener.onSurfaceTextureUpdated(texture);
        }
    }
}
