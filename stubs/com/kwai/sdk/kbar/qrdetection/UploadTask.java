package com.kwai.sdk.kbar.qrdetection;

import java.util.List;

import app.qrcode3.KBarDetector;

/**
 * Stand-in for the KBar SDK's frame-upload task. There is no collection server here: an enabled
 * upload keeps the frame's record in the pending list and reports it as not delivered.
 */
public class UploadTask implements Runnable {

    private final UploadInfo info;
    private final boolean enabled;
    private final KBarDetector.UploadListener listener;
    private final List<UploadInfo> pending;

    public UploadTask(DecodeRet[] results, byte[] yuv, int width, int height, int[] rect, boolean enabled,
            KBarDetector.UploadListener listener, List<UploadInfo> pending, boolean force) {
        this.info = new UploadInfo(results, width, height);
        this.enabled = enabled || force;
        this.listener = listener;
        this.pending = pending;
    }

    @Override
    public void run() {
        if (!enabled) {
            return;
        }
        synchronized (pending) {
            pending.add(info);
        }
        listener.onUploadFailed(info);
    }
}
