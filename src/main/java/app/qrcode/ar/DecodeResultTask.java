/*
 * Runnable that handles a batch of decode results for an ARScanManager, reading only the first
 * entry. That entry is stored as lastResult. If it is null or not detected, another preview frame
 * is requested. If it is detected, it is logged and passed to the listener when one is set.
 */
package app.qrcode.ar;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

import com.velbeno.plugin.qrcode.api.ar.ARScanManager;

import java.util.Objects;

import logging.Logger;

public final class DecodeResultTask implements Runnable {
    public final ARScanManager scanManager;
    public final DecodeRet[] decodeResults;

    public DecodeResultTask(ARScanManager scanManager, DecodeRet[] decodeRets) {
        this.scanManager = scanManager;
        this.decodeResults = decodeRets;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DecodeRet[] result = this.decodeResults;
        ARScanManager manager = this.scanManager;
        // Fails fast with NullPointerException when the task was built without a manager.
        Objects.requireNonNull(manager);
        if (result != null && result.length != 0) {
            DecodeRet next = result[0];
            manager.lastResult = next;
            if (next == null || !next.getDetectFlag()) {
                Logger.error("ARScanManager", "ar detected type: fail");
                // The return keeps the failure path from logging or notifying the listener.
                manager.requestOneShotPreview();
                return;
            }
            Logger.log("ARScanManager", "ar detected type: " + manager.lastResult.getDetectType().val() + " modelFlag: " + manager.lastResult.getModelFlag() + " isDetected: " + manager.lastResult.getDetectFlag() + " info: " + manager.lastResult.getUrl());
            ARDetectListener listener = manager.listener;
            // With no listener, the detection is kept only in lastResult and no new frame is
            // requested.
            if (listener != null) {
                listener.onDetected(manager.lastResult);
                return;
            }
            return;
        }
        // A null or empty results array also requests another frame, and lastResult keeps its
        // previous value.
        manager.requestOneShotPreview();
    }
}
