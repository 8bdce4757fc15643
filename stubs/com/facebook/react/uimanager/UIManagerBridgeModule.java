package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;

/**
 * Stand-in for React Native (not served): measures a native view in its window; the callback gets
 * x, y, width, height in dip.
 */
public class UIManagerBridgeModule {
    private final ReactContext context;

    public UIManagerBridgeModule(ReactContext context) {
        this.context = context;
    }

    public void measureInWindow(int tag, Callback callback) {
        View view = context.getNativeModule(UIManagerModule.class).resolveView(tag);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float density = view.getResources().getDisplayMetrics().density;
        callback.invoke(location[0] / density, location[1] / density, view.getWidth() / density, view.getHeight() / density);
    }
}
