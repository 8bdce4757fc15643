package config;

import android.Manifest;
import android.content.pm.PackageManager;
import env.AppEnvironment;

/**
 * Whether the app may write to external storage, where the system config files live.
 */
final class StoragePermissions {
    private StoragePermissions() {
    }

    static boolean isGranted() {
        return AppEnvironment.appContext != null
                && AppEnvironment.appContext.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }
}
