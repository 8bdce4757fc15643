package com.kwai.framework.ui.popupmanager.dialog;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Asks for one runtime permission; emits whether it is granted.
 */
public final class PermissionRequests {

    private PermissionRequests() {
    }

    /** showRationale is the host's choice to explain the permission first; the request is the same. */
    public static Observable<Boolean> request(RxPermissions rxPermissions, Activity activity, String permission,
            boolean showRationale) {
        return rxPermissions.request(permission);
    }
}
