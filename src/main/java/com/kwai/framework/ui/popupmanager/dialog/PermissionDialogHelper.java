package com.kwai.framework.ui.popupmanager.dialog;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import homeevent.HomeEvent;
import io.reactivex.Observable;

/**
 * Asks for one runtime permission. Emits true when it is already granted; otherwise the system
 * request is shown (titleRes and messageRes name the rationale the request stands for) and false
 * is emitted, so the caller goes on without it until the next try.
 */
public final class PermissionDialogHelper {

    private PermissionDialogHelper() {
    }

    public static Observable<Boolean> requestPermission(final Activity activity, int titleRes, int messageRes, final String permission) {
        return Observable.fromCallable(() -> {
            if (activity == null) {
                return false;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            return false;
        });
    }

    /**
     * The same request through RxPermissions, its outcome as a HomeEvent; titleRes and messageRes
     * name the rationale the request stands for.
     */
    public static Observable<HomeEvent> requestWithDialog(RxPermissions permissions, Activity activity, final String permission,
                                                          int titleRes, int messageRes) {
        return permissions.request(permission).map(granted -> new HomeEvent(permission, granted));
    }
}
