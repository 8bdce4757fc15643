// Stands in for the Baidu map SDK (not served by any registry): something drawn on a map; removing it takes it
// off the map it was added to.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    boolean visible = true;
    int zIndex;
    private static int nextId;
    private final String id = "overlay_" + (++nextId);

    /** The overlay's own id, unique in the process. */
    public String getId() {
        return id;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
