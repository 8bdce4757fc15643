/*
 * Texture view that sends surface texture events through one listener group, so that several
 * listeners can be added instead of setting a single one.
 */
package player2;

import android.content.Context;
import android.view.TextureView;

import playertexture.SurfaceTextureListenerGroup;

public class ListenableTextureView extends SafeTextureView {
    public SurfaceTextureListenerGroup listenerHolder;

    public ListenableTextureView(Context context) {
        super(context, null, 0);
        if (this.listenerHolder == null) {
            SurfaceTextureListenerGroup listenerGroup = new SurfaceTextureListenerGroup();
            this.listenerHolder = listenerGroup;
            // super is called because this class's own setter always throws.
            super.setSurfaceTextureListener(listenerGroup);
        }
    }

    public void addSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener) {
        // The listener is added to the group's list and gets events only through the group
        // installed in the constructor.
        this.listenerHolder.listeners.add(surfaceTextureListener);
    }

    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener) {
        // Refusing a direct set keeps the group as the only listener registered with the view.
        throw new UnsupportedOperationException("不支持直接设置listener 请使用对应的add,和remove方法");
    }
}
