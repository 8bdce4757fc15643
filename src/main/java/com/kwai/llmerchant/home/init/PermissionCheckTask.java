/*
 * Posted by requestPermission, this carries the bridge, the params, the activity and the callback.
 * Types other than "album" end with finishWithNull. "album" asks for WRITE_EXTERNAL_STORAGE
 * through a permission dialog. The result goes to LLSuccessConsumer, or on error to
 * LLHomeInitConsumer, both on callbackScheduler.
 */
package com.kwai.llmerchant.home.init;

import android.app.Activity;

import home.LLHomeInitConsumer;
import home.LLSuccessConsumer;

import com.kwai.framework.ui.popupmanager.dialog.PermissionDialogHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import homebridge.LLHomeBridgeModule;

import bridge.BridgeCallback;

import route.RouteDefinition;

public final class PermissionCheckTask implements Runnable {
    public final LLHomeBridgeModuleImpl bridge;
    public final LLHomeBridgeModule.PermissionParams config;
    public final Activity activity;
    public final BridgeCallback callback;

    public PermissionCheckTask(
            LLHomeBridgeModuleImpl bridge,
            LLHomeBridgeModule.PermissionParams config,
            Activity activity,
            BridgeCallback callback) {
        this.bridge = bridge;
        this.config = config;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // requestPermission posts this only after checking that mType is non-empty, so equals
        // cannot see null here.
        String mType = this.config.mType;
        if (!mType.equals("album")) {
            bridge.finishWithNull(this.callback);
        } else {
            // 申请存储权限，结果回调给前端
            PermissionDialogHelper.requestWithDialog(new RxPermissions(this.activity), this.activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE", 2131755393, 2131755392)
                    .observeOn(RouteDefinition.callbackScheduler)
                    .subscribe(new LLSuccessConsumer(this.callback), new LLHomeInitConsumer(bridge, this.callback));
        }
    }
}
