package qrcode.scan;

/**
 * Signals that the permission request ended. The emitted object is only a trigger.
 */
public final class PermissionFinishAction implements app.functions.EmptyAction {

    public final CameraPermissionPresenter presenter;

    public PermissionFinishAction(CameraPermissionPresenter cameraPermissionPresenter) {
        this.presenter = cameraPermissionPresenter;
    }

    @Override
    public final void run() {
        this.presenter.permissionRequests.onNext(new Object());
    }
}
