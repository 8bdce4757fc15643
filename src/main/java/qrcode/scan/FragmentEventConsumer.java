/*
 * Drives the camera from the manager fragment's lifecycle. On resume it opens the camera or
 * restarts a stopped preview, and on pause it releases the camera.
 */
package qrcode.scan;

import com.kwai.robust.PatchProxy;
import com.trello.rxlifecycle3.android.FragmentEvent;

public final class FragmentEventConsumer implements io.reactivex.functions.Consumer {

    public final QrCameraPresenter presenter;

    public FragmentEventConsumer(QrCameraPresenter qrCameraPresenter) {
        this.presenter = qrCameraPresenter;
    }

    @Override
    public final void accept(Object obj) {
        FragmentEvent fragmentEvent = (FragmentEvent) obj;
        if (fragmentEvent == FragmentEvent.RESUME) {
            if (!PatchProxy.applyVoid(this.presenter, QrCameraPresenter.class, "8")) {
                // Nothing happens if the preview is already running. A null camera means pause
                // released it, so a full open is needed rather than a plain preview restart.
                if (!this.presenter.cameraPreview.isPreviewing()) {
                    if (this.presenter.managerFragment.getCamera() == null) {
                        this.presenter.openCamera();
                    } else {
                        this.presenter.cameraPreview.startPreview();
                    }
                }
            }
        } else if (fragmentEvent == FragmentEvent.PAUSE) {
            this.presenter.releaseCamera();
        }
    }
}
