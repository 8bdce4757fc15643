package com.kwai.library.widget.popup.common;

import android.app.Application;
import android.content.Context;

/**
 * The popup library's setup: the application it works in, given once at start. Toasts shown
 * before that wait for it.
 */
public final class PopupConfig {

    public static boolean toastCreated;

    private static Application application;

    private PopupConfig() {
    }

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static Context getContext() {
        return application;
    }
}
