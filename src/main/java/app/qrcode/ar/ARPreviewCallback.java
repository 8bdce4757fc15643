/*
 * Camera preview callback that submits each frame, with its preview width and height, to the scan
 * manager's decode executor as a FrameDecodeTask.
 */
package app.qrcode.ar;

import android.hardware.Camera;

import com.velbeno.plugin.qrcode.api.ar.ARScanManager;

import decoder.FrameDecodeTask;
import logging.Logger;

public final class ARPreviewCallback implements Camera.PreviewCallback {
    public final ARScanManager scanManager;

    public ARPreviewCallback(ARScanManager scanManager) {
        this.scanManager = scanManager;
    }

    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, Camera camera) {
        ARScanManager manager = this.scanManager;
        // Frames are dropped without decoding when spotting is off, or when the preview is absent
        // or not previewing.
        if (manager.spotting && manager.getPreview() != null && manager.getPreview().isPreviewing()) {
            Logger.log("ARScanManager", "init preview callback");
            // The size comes from the camera's current parameters, so the task receives the
            // dimensions that match this frame's bytes.
            Camera.Size size = camera.getParameters().getPreviewSize();
            manager.decodeExecutor.submit(new FrameDecodeTask(data, size.width, size.height, false, manager));
        }
    }
}
