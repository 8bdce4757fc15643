/*
 * Reports whether the active network is connected, after making sure AppEnvironment is
 * initialized.
 */
package app.network2;

import android.net.NetworkInfo;

import com.kwai.performance.fluency.ipcproxy.lib.IpcNetworkProxy;
import com.velbeno.utility.SystemUtil;

import ix0.AppEnvironment;

public final class NetworkStatus {

    public static boolean isNetworkConnected() {
        AppEnvironment.getInstance().ensureInitialized();
        String systemInfo = SystemUtil.systemInfo;
        NetworkInfo activeNetInfo = null;
        try {
            activeNetInfo = IpcNetworkProxy.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both a failed lookup and a null NetworkInfo yield false, so any failure reads as
        // disconnected.
        return activeNetInfo != null && activeNetInfo.isConnected();
    }
}
