// Stands in for the Baidu map SDK (not served by any registry): the settings of a polygon overlay.
package com.baidu.mapapi.map;

public final class PolygonOptions extends OverlayOptions {
    @Override
    Overlay newOverlay() {
        return new Polygon();
    }
}
