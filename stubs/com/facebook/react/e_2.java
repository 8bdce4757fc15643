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
        int tag;
        synchronized (e_2.class) {
            tag = nextRootViewTag;
            nextRootViewTag += 10;
        }
        setRootViewTag(tag);
        instanceManager.attachRootView(this);
    }

    /** Runs the named application with its launch options (the runtime that reads them is not here). */
    public void startReactApplication(ReactInstanceManager instanceManager, String moduleName, android.os.Bundle initialProperties) {
        startReactApplication(instanceManager);
    }

    public void setRootViewTag(int rootViewTag) {
        this.rootViewTag = rootViewTag;
    }

    /** The fragment-lifecycle listeners of the fragment that shows this root (G), and its state (H). */
    public final java.util.List<com.facebook.react.bridge.FragmentLifecycleEventListener> G =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    public com.facebook.react.common.LifecycleState H = com.facebook.react.common.LifecycleState.BEFORE_CREATE;

    /** Removes a fragment-lifecycle listener. */
    public void x(com.facebook.react.bridge.FragmentLifecycleEventListener listener) {
        G.remove(listener);
    }

    @Override
    public void destroy() {
        C();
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
