package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

import uimanager.layout.ViewNodeWrapper;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the root view of a React application (the
 * in-house fork's ReactRootView), attached to the instance manager that runs it. Starting the
 * application gives it a root tag (1, 11, 21, ...); C unmounts it.
 */
public class e_2 extends FrameLayout implements ViewNodeWrapper {
    private static int nextRootViewTag = 1;

    private ReactInstanceManager reactInstanceManager;
    private int rootViewTag;

    public e_2(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager instanceManager) {
        this.reactInstanceManager = instanceManager;
        synchronized (e_2.class) {
            rootViewTag = nextRootViewTag;
            nextRootViewTag += 10;
        }
        instanceManager.attachRootView(this);
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    @Override
    public int getRootViewTag() {
        return rootViewTag;
    }

    /** Unmounts the application: detached from its instance manager, its views removed. */
    public void C() {
        if (reactInstanceManager != null) {
            reactInstanceManager.detachRootView(this);
            reactInstanceManager = null;
        }
        removeAllViews();
    }
}
