package com.kwai.yoda;

import app.webview.helper.ClassProvider;

/**
 * Settings the web container is started with.
 */
public class YodaInitConfig {
    /**
     * Loads the container activity classes that sub-business urls ask for (by default by name).
     */
    public ClassProvider mNewClassMethodProvider = new ClassProvider();

    /**
     * With delayed delete, a deleted web package stays stored, marked with its delete code and
     * time, instead of being removed at once. Off unless the app turns it on.
     */
    public boolean delayedDeleteEnabled;

    public boolean isDelayedDeleteEnabled() {
        return delayedDeleteEnabled;
    }

    /** Whether web pages are served from offline packages. Off unless the app turns it on. */
    public Boolean offlinePackageEnabled;

    /** The least time between two offline-package list requests, in ms. */
    public long requestConfigTimeInterval = 60_000L;

    /** The app's file services for the unified disk cache; none unless the app gives them. */
    public Object fileHandler;
    public Object cacheService;
    public Object cacheCleanerRegistrar;
    public Object ftHandler;

    public Boolean enableOfflinePackage() {
        return offlinePackageEnabled;
    }
}
