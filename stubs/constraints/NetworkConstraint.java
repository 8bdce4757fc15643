package constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tasks.Task;

/**
 * Replacement for the WorkManager extension library's network controller (not served by a
 * registry): whether the device has a connected network.
 */
public final class NetworkConstraint extends Task<Boolean> {

    @Override
    public Boolean read(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
