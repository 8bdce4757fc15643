package com.velbeno.plugin.qrcode.api.weight;

/**
 * The scan screen's hold on its camera preview: the torch state the switch shows, and the preview
 * frames, handed to the page that asks for them (commodity search takes pictures from them) and
 * reported to the scanner as "preview shown" once they arrive.
 */
public class ScanController {
    /** Receives preview frames (NV21 data with the preview size). */
    public interface PreviewListener {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    public final CameraPreviewV2 cameraPreview;
    public boolean flashOn;

    private PreviewListener previewListener;
    private ScanStateMonitor.StateListener scanBoxListener;
    private boolean previewShown;

    public ScanController(CameraPreviewV2 preview) {
        this.cameraPreview = preview;
    }

    public void setPreviewListener(PreviewListener listener) {
        this.previewListener = listener;
    }

    public void setScanBoxListener(ScanStateMonitor.StateListener listener) {
        this.scanBoxListener = listener;
    }

    public void onPreviewFrame(byte[] data, int width, int height) {
        if (!previewShown && scanBoxListener != null) {
            previewShown = true;
            scanBoxListener.onStateChanged(true);
        }
        if (previewListener != null) {
            previewListener.onPreviewFrame(data, width, height);
        }
    }
}
