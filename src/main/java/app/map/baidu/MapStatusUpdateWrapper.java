/*
 * Holds an SDK MapStatusUpdate so it can travel through the neutral API. The map wrapper unwraps
 * it with getUpdate in setMapStatus and animateMapStatus.
 */
package app.map.baidu;

import com.baidu.mapapi.map.MapStatusUpdate;

import mapapi.MapStatusUpdateApi;

public class MapStatusUpdateWrapper implements MapStatusUpdateApi {
    public MapStatusUpdate update;

    public MapStatusUpdate getUpdate() {
        return update;
    }

    public MapStatusUpdateWrapper(MapStatusUpdate update) {
        this.update = update;
    }
}
