/*
 * Run by doFinally after the camera permission request. It pushes a new Object on the shared
 * subject, and OpenCameraConsumer ignores its value.
 */
package qrcode.scan;

public final class PermissionFinishAction implements io.reactivex.functions.Action {

    public final CameraPermissionPresenter presenter;

    public PermissionFinishAction(CameraPermissionPresenter cameraPermissionPresenter) {
        this.presenter = cameraPermissionPresenter;
    }

    @Override
    public final void run() {
        this.presenter.permissionRequests.onNext(new Object());
    }
}
