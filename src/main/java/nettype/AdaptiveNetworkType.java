/*
 * Maps the active network, read through ConnectivityManager on each call, to one of three codes
 * that the player's bitrate choice keys on.
 */
package nettype;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import env.AppEnvironment;

/** The network type the adaptive player chooses its bitrate for: 0 none, 1 wifi, 2 mobile. */
public final class AdaptiveNetworkType {
    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    private AdaptiveNetworkType() {
    }

    public static int get() {
        Context context = AppEnvironment.getAppContext();
        // A missing app context or service falls through to NONE instead of throwing.
        ConnectivityManager manager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Any connected transport that is not wifi, such as ethernet or bluetooth, counts as
        // MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
