/*
 * Fills the map that info() returns for this app. The package name and product name are always
 * set, and the version name and code come from the package manager's entry for the app's own
 * package.
 */
package post.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.Serializable;
import java.util.HashMap;

import bridgecore.BridgeCallback;
import env.AppEnvironment;

/** The app: its package, version name and code, and product name. */
public class AppInfoTask extends InfoTask {
    public AppInfoTask(BridgeCallback<Serializable> callback) {
        super(callback);
    }

    @Override
    protected HashMap<String, Object> info() {
        Context context = AppEnvironment.getAppContext();
        HashMap<String, Object> info = new HashMap<>();
        info.put("packageName", context.getPackageName());
        info.put("product", AppEnvironment.KPN);
        // If the lookup throws, the map still comes back with packageName and product only,
        // without any version keys.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("versionName", packageInfo.versionName);
            info.put("versionCode", packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
        return info;
    }
}
