// Stands in for the Baidu map SDK (not served by any registry): the map view drawn on a texture,
// here the same plain view as MapView (no tiles are drawn either way).
package com.baidu.mapapi.map;

import android.content.Context;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }
}
