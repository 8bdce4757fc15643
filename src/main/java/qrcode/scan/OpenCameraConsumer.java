/*
 * QrCameraPresenter subscribes this to the permission subject. Each emission calls openCamera,
 * which does nothing while a camera is already open.
 */
package qrcode.scan;

public final class OpenCameraConsumer implements io.reactivex.functions.Consumer {

    public final QrCameraPresenter presenter;

    public OpenCameraConsumer(QrCameraPresenter qrCameraPresenter) {
        this.presenter = qrCameraPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.openCamera();
    }
}
