package com.kwai.video.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the media engine's cache entry points (the native engine is not here). */
public final class AwesomeCache {
    private AwesomeCache() {
    }

    /** Whether the whole resource of the cache key is in the media cache: the engine caches nothing here. */
    public static boolean isFullyCached(String cacheKey) {
        return false;
    }

    /** The adaptive-stream selection's view of the device. */
    public static final class VodAdaptive {
        private VodAdaptive() {
        }

        /** The net type adaptive selection uses: 1 Wi-Fi, 2 mobile, 0 none or unknown. */
        public static int getAdaptiveNetType(Context context) {
            if (context == null) {
                return 0;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        }
    }
}
