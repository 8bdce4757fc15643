package com.kwai.framework.ui.popupmanager.dialog;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/** Asks for runtime permissions together; emits whether all of them are granted. */
public final class ServiceHolder {
    private ServiceHolder() {
    }

    public static Observable<Boolean> requestPermissions(FragmentActivity activity, String... permissions) {
        return new RxPermissions(activity).request(permissions);
    }
}
