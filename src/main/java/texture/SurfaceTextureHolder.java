package texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import player2.ListenableTextureView;
import player2.MediaPlayerController;

/**
 * Keeps a texture view's SurfaceTexture and hands it, as a Surface, to the bound player. While a
 * player is bound when the view is destroyed, the texture is kept (ownsSurfaceTexture) so that it
 * can be released later by whoever drops it.
 */
public class SurfaceTextureHolder implements TextureView.SurfaceTextureListener {
    public final ListenableTextureView textureView;
    public MediaPlayerController player;
    public SurfaceTexture surfaceTexture;
    public boolean ownsSurfaceTexture;
    public int logId;
    private Surface surface;
    private SurfaceTexture surfaceSource;

    public SurfaceTextureHolder(ListenableTextureView textureView) {
        this.textureView = textureView;
    }

    /** The Surface over the current SurfaceTexture, or null without one. */
    public synchronized Surface getSurface() {
        if (surfaceTexture == null) {
            return null;
        }
        if (surface == null || surfaceSource != surfaceTexture) {
            if (surface != null) {
                surface.release();
            }
            surface = new Surface(surfaceTexture);
            surfaceSource = surfaceTexture;
        }
        return surface;
    }

    /** Gives the bound player the current surface, if both are there. */
    public synchronized void bindSurface() {
        Surface current = getSurface();
        if (player != null && current != null) {
            player.setSurface(current);
        }
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surfaceTexture = texture;
        ownsSurfaceTexture = false;
        bindSurface();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            ownsSurfaceTexture = true;
            return false;
        }
        surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
