package app.map.baidu;

import com.baidu.mapapi.map.Overlay;

import mapapi.OverlayApi;

/**
 * An overlay of the app's map API backed by the Baidu SDK's Overlay.
 */
public class OverlayWrapper implements OverlayApi {
    public final Overlay overlay;

    public OverlayWrapper(Overlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void remove() {
        overlay.remove();
    }

    @Override
    public void setZIndex(int zIndex) {
        overlay.setZIndex(zIndex);
    }
}
