package permission;

import app.runtime.PermissionResultListener;

/**
 * A page that checks and asks for permissions itself.
 */
public interface PermissionAwareHost {
    int checkSelfPermission(String permission);

    int checkPermission(String permission, int pid, int uid);

    void requestPermissions(String[] permissions, int requestCode, PermissionResultListener listener);
}
