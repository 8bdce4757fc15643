package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the root view of a React application (the
 * in-house fork's ReactRootView), attached to the instance manager that runs it.
 */
public class e_2 extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;

    public e_2(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager instanceManager) {
        this.reactInstanceManager = instanceManager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
