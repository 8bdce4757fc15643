package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

import uimanager.layout.ViewNodeWrapper;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the root view of a React application (the
 * in-house fork's ReactRootView), attached to the instance manager that runs it. Starting the
 * application gives it a root tag (1, 11, 21, ...); unmountReactApplication unmounts it. A page pre-rendered natively
 * (NSR) sets its NsrManager on the root view; setNsrPageUrl, setNsrCancelProfile and setNsrProfile hand
 * the NSR page URL and figures on to the JS side (kept here, as no JS runs), openUrl opens a URL that a pre-rendered view was tapped for.
 */
public class ReactRootView extends FrameLayout implements ViewNodeWrapper {
    private static int nextRootViewTag = 1;

    private ReactInstanceManager reactInstanceManager;
    private int rootViewTag;
    private app.nsr2.NsrManager nsrManager;
    private String nsrPageUrl;
    private nsr.NsrProfileData nsrProfile;
    private nsr.NsrProfileData nsrCancelProfile;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager instanceManager) {
        this.reactInstanceManager = instanceManager;
        int tag;
        synchronized (ReactRootView.class) {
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

    /** The fragment-lifecycle listeners of the fragment that shows this root, and its state. */
    public final java.util.List<com.facebook.react.bridge.FragmentLifecycleEventListener> fragmentLifecycleListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    public com.facebook.react.common.LifecycleState fragmentLifecycleState = com.facebook.react.common.LifecycleState.BEFORE_CREATE;

    /** Removes a fragment-lifecycle listener. */
    public void removeFragmentLifecycleListener(com.facebook.react.bridge.FragmentLifecycleEventListener listener) {
        fragmentLifecycleListeners.remove(listener);
    }

    @Override
    public void destroy() {
        unmountReactApplication();
    }

    private int widthMeasureSpec;
    private int heightMeasureSpec;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The width measure spec the root view was last measured with. */
    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    @Override
    public int getRootViewTag() {
        return rootViewTag;
    }

    /** Unmounts the application: detached from its instance manager, its views removed. */
    public void unmountReactApplication() {
        if (reactInstanceManager != null) {
            reactInstanceManager.detachRootView(this);
            reactInstanceManager = null;
        }
        removeAllViews();
    }

    public app.nsr2.NsrManager getNsrManager() {
        return nsrManager;
    }

    /** Hands the pre-rendering manager this root view, which it renders into. */
    public void setNsrManager(app.nsr2.NsrManager nsrManager) {
        this.nsrManager = nsrManager;
        nsrManager.reactInstance = this;
    }

    /** The URL of the page that NSR pre-rendered, for the JS side. */
    public void setNsrPageUrl(String pageUrl) {
        this.nsrPageUrl = pageUrl;
    }

    /** The NSR figures so far, for the JS side. */
    public void setNsrProfile(nsr.NsrProfileData profile) {
        this.nsrProfile = profile;
    }

    /** The NSR figures when NSR was given up for the real page (cancel), for the JS side. */
    public void setNsrCancelProfile(nsr.NsrProfileData profile) {
        this.nsrCancelProfile = profile;
    }

    public String getNsrPageUrl() {
        return nsrPageUrl;
    }

    /** Opens the URL (its params as query parameters) in the app that handles it. */
    public void openUrl(Context context, String url, java.util.Map<String, Object> params, java.util.Map<String, Object> options) {
        android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
        if (params != null) {
            for (java.util.Map.Entry<String, Object> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, builder.build());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
