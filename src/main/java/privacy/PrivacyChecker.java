package privacy;

import android.content.Context;
import android.content.pm.PackageManager;

import env.AppEnvironment;

/**
 * Whether a business may use a kind of private data: "location" needs a location permission
 * granted to the app; other kinds are not guarded here.
 */
public final class PrivacyChecker {

    private static final PrivacyChecker INSTANCE = new PrivacyChecker();

    public static PrivacyChecker getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(String kind, String biz) {
        if (!"location".equals(kind)) {
            return true;
        }
        Context context = AppEnvironment.getAppContext();
        return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }
}
