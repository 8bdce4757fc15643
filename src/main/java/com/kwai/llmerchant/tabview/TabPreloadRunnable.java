/*
 * A shared Runnable that, when run, fetches the InitManager from ServiceLocator and calls its init
 * method.
 */
package com.kwai.llmerchant.tabview;

import service.ServiceLocator;

import com.kwai.framework.init.InitManager;

public final class TabPreloadRunnable implements Runnable {
    public static final TabPreloadRunnable INSTANCE = new TabPreloadRunnable();

    @Override
    public final void run() {
        ((InitManager) ServiceLocator.get(-2118755940)).init();
    }
}
