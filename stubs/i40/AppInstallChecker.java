package i40;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the partner-app authorisation SDK's app check (outside code): a partner app
 * ("kwai_app", "nebula_app") counts as installed when the package named by the setting
 * "llmerchant.partner.<app>" (a system property) is installed on the device.
 */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    public static boolean isAppInstalled(Context context, String app) {
        String pkg = System.getProperty("llmerchant.partner." + app);
        if (pkg == null || context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
