/*
 * Takes a one-off snapshot of the active network; current reads ConnectivityManager afresh on
 * every call, and a snapshot never updates.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import env.AppEnvironment;

/**
 * The device's network at one moment: whether it is connected, and over which transport.
 */
public final class NetworkEnv {
    public final boolean connected;
    public final int type;

    public NetworkEnv(boolean connected, int type) {
        this.connected = connected;
        this.type = type;
    }

    public static NetworkEnv current() {
        Context context = AppEnvironment.getAppContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No context, service or active network yields connected false with type -1; an active
        // network that is not connected keeps its real ConnectivityManager type.
        return info == null ? new NetworkEnv(false, -1) : new NetworkEnv(info.isConnected(), info.getType());
    }
}
