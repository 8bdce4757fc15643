package com.velbeno.gifshow.webview.yoda.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Helpers of the web container; callers hook the biz-id-to-URL lookup through this class.
 */
public final class YodaUtils {
    /** The container has been started (see init). */
    public static volatile boolean initFinished;
    /** init is running now. */
    public static volatile boolean initializing;
    /** Told "yoda_init_end" once init has finished; each is told once. */
    public static final java.util.List<device.mode.StateListener> initListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    private YodaUtils() {
    }

    /**
     * Starts the web container once: its start-up module runs unless the app's start already ran
     * it; then each waiting listener hears "yoda_init_end".
     */
    public static void init(Context context) {
        synchronized (YodaUtils.class) {
            if (initFinished || initializing) {
                return;
            }
            initializing = true;
        }
        try {
            if (!com.kwai.yoda.Yoda.get().hasInit()) {
                new com.velbeno.gifshow.webview.yoda.YodaInitModule().execute();
            }
        } finally {
            initializing = false;
        }
        initFinished = true;
        for (device.mode.StateListener listener : initListeners) {
            initListeners.remove(listener);
            listener.onStateChanged("yoda_init_end");
        }
    }

    /**
     * Loads the system web engine ahead of the first page (reading its user agent starts it);
     * debuggable lets pages be inspected remotely.
     */
    public static void initWebViewEngine(Context context, boolean debuggable) {
        WebView.setWebContentsDebuggingEnabled(debuggable);
        WebSettings.getDefaultUserAgent(context);
    }
}
