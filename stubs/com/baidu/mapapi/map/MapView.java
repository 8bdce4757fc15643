// Stands in for the Baidu map SDK (not served by any registry): the view that shows a map: a plain
// light area (no tiles are drawn) holding its BaiduMap, which it tells when it is shown.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;
    private boolean customStyleEnabled;
    private String customStylePath;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xEE));
    }

    /** A touch that goes down and up is a tap on the map. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
            map.notifyTap(new android.graphics.Point((int) event.getX(), (int) event.getY()));
        }
        return true;
    }

    public final BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.notifyLoaded();
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable;
    }

    public void setMapCustomStylePath(String path) {
        customStylePath = path;
    }
}
