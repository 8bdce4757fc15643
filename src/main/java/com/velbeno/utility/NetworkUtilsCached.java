package com.velbeno.utility;

import env.AppEnvironment;
import util.WebUrlUtils;

/** The app's network state, without a context to pass: read from the app context each time. */
public final class NetworkUtilsCached {
    private NetworkUtilsCached() {
    }

    /** "wifi", "2g" to "5g", "none" or "unknown" (see WebUrlUtils.getNetworkType). */
    public static String getNetworkType() {
        return WebUrlUtils.getNetworkType(AppEnvironment.getAppContext());
    }

    public static boolean isWifiConnected() {
        return WebUrlUtils.isWifiConnected(AppEnvironment.getAppContext());
    }
}
