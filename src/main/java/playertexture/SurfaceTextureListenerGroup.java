package playertexture;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one listener a texture view holds, handing each surface event on to every added listener.
 * The texture is released on destroy only when no listener wants to keep it.
 */
public class SurfaceTextureListenerGroup implements TextureView.SurfaceTextureListener {
    public final List<TextureView.SurfaceTextureListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        for (TextureView.SurfaceTextureListener listener : listeners) {
            listener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        for (TextureView.SurfaceTextureListener listener : listeners) {
            listener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        boolean release = true;
        for (TextureView.SurfaceTextureListener listener : listeners) {
            release &= listener.onSurfaceTextureDestroyed(surface);
        }
        return release;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        for (TextureView.SurfaceTextureListener listener : listeners) {
            listener.onSurfaceTextureUpdated(surface);
        }
    }
}
