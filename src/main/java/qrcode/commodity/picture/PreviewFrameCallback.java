package qrcode.commodity.picture;

import android.hardware.Camera;

/**
 * One-shot preview callback of the poll loop: hands the frame, with the preview size read from the
 * camera at that moment, to the scan controller. It does nothing when there is no controller.
 */
public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public final QRCodeCameraPreviewPresenter presenter;

    public PreviewFrameCallback(QRCodeCameraPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (presenter.managerDelegate.getScanController() != null) {
            presenter.managerDelegate.getScanController().onPreviewFrame(data, size.width, size.height);
        }
    }
}
