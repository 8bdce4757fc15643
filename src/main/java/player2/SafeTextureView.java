/*
 * Texture view that catches and logs any throwable raised while detaching. Before Android M, it
 * also replays a visible state after a new surface texture is set.
 */
package player2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class SafeTextureView extends TextureView {
    public SafeTextureView(Context context) {
        super(context);
    }

    public SafeTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // Any error is logged twice, as a warning and as a debug entry, instead of
            // propagating, so detaching never throws from here.
            super.onDetachedFromWindow();
        } catch (Throwable error) {
            PlayerGlobals.getLogger().w("TextureViewCompat", "", error);
            PlayerGlobals.getLogger().d("TextureViewException", error, null);
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        // The texture is swapped first, so the replayed visibility change applies to the new
        // texture.
        super.setSurfaceTexture(surfaceTexture);
        // Older platforms do not refresh visibility after the texture is swapped
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && getVisibility() == View.VISIBLE) {
            // Only visible views replay the visibility change.
            super.onVisibilityChanged(this, View.VISIBLE);
        }
    }
}
