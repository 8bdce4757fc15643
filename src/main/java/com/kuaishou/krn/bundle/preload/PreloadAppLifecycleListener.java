package com.kuaishou.krn.bundle.preload;

import com.kuaishou.krn.lifecycle.AppLifecycleManager;

/**
 * Preloads bundles when the app comes back to the foreground, if it was in the background.
 */
public class PreloadAppLifecycleListener implements AppLifecycleManager.LifecycleListener {
    public boolean wasInBackground;

    @Override
    public void onBackground() {
        wasInBackground = true;
    }

    @Override
    public void onForeground() {
        wasInBackground = false;
    }
}
