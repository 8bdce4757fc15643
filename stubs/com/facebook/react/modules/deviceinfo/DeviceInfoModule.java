/*
 * Sends the window's dp-scaled sizes under both window and screen, where React Native reports
 * separate screen metrics in physical pixels.
 */
package com.facebook.react.modules.deviceinfo;

import com.facebook.react.bridge.ReactContext;

/**
 * Stand-in for React Native (not served): tells JS the new window and screen dimensions with the
 * "didUpdateDimensions" device event.
 */
public class DeviceInfoModule {
    private final ReactContext context;

    public DeviceInfoModule(ReactContext context) {
        this.context = context;
    }

    public void emitUpdateDimensionsEvent() {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        java.util.Map<String, Object> window = new java.util.HashMap<>();
        window.put("width", metrics.widthPixels / metrics.density);
        window.put("height", metrics.heightPixels / metrics.density);
        window.put("scale", metrics.density);
        window.put("fontScale", metrics.scaledDensity / metrics.density);
        java.util.Map<String, Object> dimensions = new java.util.HashMap<>();
        dimensions.put("window", window);
        dimensions.put("screen", window);
        context.emitDeviceEvent("didUpdateDimensions", com.facebook.react.bridge.Arguments.makeNativeMap(dimensions));
    }
}
