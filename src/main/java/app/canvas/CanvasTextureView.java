/*
 * A transparent TextureView on a hardware layer whose GTextureViewCallback, built with the canvas
 * key, also acts as its surface-texture listener; the key and background color are read from and
 * written to that callback.
 */
package app.canvas;

import android.content.Context;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import com.taobao.gcanvas.surface.GTextureViewCallback;

public class CanvasTextureView extends TextureView {

    public GTextureViewCallback callback;

    public CanvasTextureView(Context context, String key) {
        super(context);
        callback = new GTextureViewCallback(this, key);
        setSurfaceTextureListener(callback);
        setOpaque(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public String getCanvasKey() {
        // Returns an empty string when no callback is set.
        return callback == null ? "" : callback.key;
    }

    public void setBackgroundColor(String bgColor) {
        if (callback != null) {
            // A null or empty color is ignored, so the previous background color is kept.
            if (!TextUtils.isEmpty(bgColor)) {
                callback.backgroundColor = bgColor;
            }
        }
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
    }
}
