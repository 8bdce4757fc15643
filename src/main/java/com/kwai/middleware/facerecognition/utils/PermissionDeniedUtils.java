package com.kwai.middleware.facerecognition.utils;

import android.app.Activity;

import com.kuaishou.llmerchant.R;

import app.toast.ToastFactory;

/**
 * Tells the user which permission the verification could not get and that it is turned on in the
 * system settings: camera before storage; nothing when no permission was denied.
 */
public final class PermissionDeniedUtils {
    private PermissionDeniedUtils() {
    }

    public static void onPermissionsDenied(Activity activity, String[] permissions) {
        if (activity == null || activity.isFinishing() || permissions == null) {
            return;
        }
        for (String permission : permissions) {
            if ("android.permission.CAMERA".equals(permission)) {
                ToastFactory.showAlert(R.string.face_camera_permission_denied);
                return;
            }
        }
        if (permissions.length > 0) {
            ToastFactory.showAlert(R.string.face_storage_permission_denied);
        }
    }
}
