/*
 * Checks whether the app holds a runtime permission, tolerating a null context.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app holds a runtime permission. */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context yields false instead of throwing.
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
