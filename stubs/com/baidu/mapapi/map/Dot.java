// Stands in for the Baidu map SDK (not served by any registry): a dot overlay (centre, radius, colour).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Dot extends Overlay {
    LatLng center;
    int radius;
    int color;
}
