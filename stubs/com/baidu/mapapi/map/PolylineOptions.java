// Stands in for the Baidu map SDK (not served by any registry): the settings of a polyline overlay.
package com.baidu.mapapi.map;

public final class PolylineOptions extends OverlayOptions {
    @Override
    Overlay newOverlay() {
        return new Polyline();
    }
}
