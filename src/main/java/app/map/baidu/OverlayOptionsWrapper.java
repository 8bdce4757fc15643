package app.map.baidu;

import com.baidu.mapapi.map.OverlayOptions;

import mapapi.OverlayOptionsApi;

/**
 * Overlay settings of the app's map API backed by the Baidu SDK's OverlayOptions.
 */
public class OverlayOptionsWrapper implements OverlayOptionsApi {
    public final OverlayOptions overlayOptions;

    public OverlayOptionsWrapper(OverlayOptions overlayOptions) {
        this.overlayOptions = overlayOptions;
    }

    public OverlayOptions getOverlayOptions() {
        return overlayOptions;
    }
}
