/*
 * Reads the active network from the connectivity service of the application context that
 * AppEnvironment holds. It returns null when that service or an active network is missing.
 */
package com.kwai.performance.fluency.ipcproxy.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ix0.AppEnvironment;

/**
 * Answers network-state queries of the connectivity service for the app.
 */
public final class IpcNetworkProxy {

    private IpcNetworkProxy() {
    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) AppEnvironment.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so the manager is checked before use.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
