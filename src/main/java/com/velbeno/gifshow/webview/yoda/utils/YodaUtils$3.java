package com.velbeno.gifshow.webview.yoda.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import jsbridge.EventBridgeImpl;

/**
 * Tells every open page when the device's power-save mode changes: the global event
 * "powerSaveModeChanged" with data "true" or "false".
 */
public final class YodaUtils$3 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean powerSave = powerManager != null && powerManager.isPowerSaveMode();
        new EventBridgeImpl().dispatchGlobalEvent("powerSaveModeChanged", String.valueOf(powerSave), false, null);
    }
}
