/*
 * Asks the connectivity service about the active network on every call, with no caching, using the
 * app context taken from the global holder.
 */
package com.kwai.video.hodor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.switchconfig.AppContextHolder;

/** The network type the players adapt to: 1 Wi-Fi, 2 mobile, 0 none or unknown. */
public final class NetworkMonitor {
    private NetworkMonitor() {
    }

    public static int getAdaptiveNetType() {
        Context context = AppContextHolder.instance.getContext();
        if (context == null) {
            return 0;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return 0;
        }
        // Wi-Fi is tested before cellular, so a network that reports both transports counts as
        // Wi-Fi (1); other transports, such as ethernet, give 0.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 2 : 0;
    }
}
