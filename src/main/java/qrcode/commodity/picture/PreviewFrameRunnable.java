/*
 * Forwards one camera preview frame, with its width and height, to the scan controller of the
 * presenter's scan host, if that host has a scan controller.
 */
package qrcode.commodity.picture;

import android.hardware.Camera;

/**
 * 相机预览帧数据解析
 */
public final class PreviewFrameRunnable implements Runnable {
    public final QRCodeCameraPreviewPresenter presenter;
    public final byte[] data;
    public final Camera.Size size;

    public PreviewFrameRunnable(QRCodeCameraPreviewPresenter presenter, byte[] data, Camera.Size size) {
        this.presenter = presenter;
        this.data = data;
        this.size = size;
    }

    @Override
    public final void run() {
        QRCodeCameraPreviewPresenter presenter = this.presenter;
        byte[] data = this.data;
        Camera.Size size = this.size;

        // The controller is fetched again for the call; a null controller means the frame is
        // dropped.
        if (presenter.managerDelegate.getScanController() != null) {
            presenter.managerDelegate.getScanController().onPreviewFrame(data, size.width, size.height);
        }
    }
}
