/*
 * Manages the camera for the scan screen, keeping the Camera instance on the injected
 * QRCodeManagerFragment, which is the state it shares with other code. openCamera picks the first
 * back-facing camera, attaches it to the preview view and reports success or failure on the
 * "KEY_QRCODE_CAMERA_INIT" subject. releaseCamera tears it down. Opening is triggered by each
 * permission emission and by fragment resume; release happens on fragment pause and on unbind.
 */
package qrcode.scan;

import android.hardware.Camera;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;

import io.reactivex.subjects.PublishSubject;

import util.ViewBinder;

public class QrCameraPresenter extends PresenterV2 {

    public CameraPreviewV2 cameraPreview;
    public PublishSubject<Boolean> cameraReady;
    public QRCodeManagerFragment managerFragment;
    public PublishSubject<Object> permissionRequests;

    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, QrCameraPresenter.class, "2")) {
            this.cameraPreview = (CameraPreviewV2) ViewBinder.findById(view, R.id.camera_preview_layout);
            ViewBinder.bindClickListener(view, new BackButtonListener(this), R.id.back_iv);
        }
    }

    @Override
    public void doInject() {
        if (!PatchProxy.applyVoid(this, QrCameraPresenter.class, "1")) {
            this.managerFragment = injectByClass(QRCodeManagerFragment.class);
            this.permissionRequests = (PublishSubject) injectByKey("KEY_REQUEST_CAMERA_PERMISSION");
            this.cameraReady = (PublishSubject) injectByKey("KEY_QRCODE_CAMERA_INIT");
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, QrCameraPresenter.class, "3")) {
            // The permission subject is a PublishSubject, which does not replay. This subscription
            // must exist before CameraPermissionPresenter's request finishes, or that signal is
            // lost.
            this.addDisposable(this.permissionRequests.subscribe(new OpenCameraConsumer(this)));
            this.addDisposable(this.managerFragment.lifecycle().subscribe(new FragmentEventConsumer(this)));
        }
    }

    @Override
    public void onUnbind() {
        if (!PatchProxy.applyVoid(this, QrCameraPresenter.class, "4")) {
            this.releaseCamera();
        }
    }

    public final void releaseCamera() {
        if (!PatchProxy.applyVoid(this, QrCameraPresenter.class, "9")) {
            // Without a camera there is nothing to release, so a pause followed by unbind does no
            // extra work.
            if (this.managerFragment.getCamera() != null) {
                // The preview is stopped and detached before the Camera is released, so the view
                // never holds a released camera.
                this.cameraPreview.stopPreview();
                this.cameraPreview.setCamera(null);
                // A failing release is ignored, so the reference below is still cleared and the
                // next resume opens a fresh camera.
                try {
                    this.managerFragment.getCamera().release();
                } catch (Exception ignore) {
                }
                this.managerFragment.setCamera(null);
            }
        }
    }

    public final void openCamera() {
        if (!PatchProxy.applyVoid(this, QrCameraPresenter.class, "5")) {
            if (!PatchProxy.applyVoidInt(QrCameraPresenter.class, "6", this, 0)) {
                // An existing camera makes this a no-op, so a permission emission and a resume
                // arriving together open only one camera.
                if (this.managerFragment.getCamera() == null) {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    int cameraIndex = -1;
                    // Example: if camera 0 faces front and camera 1 faces back, index 1 is chosen.
                    // With no back-facing camera, cameraIndex stays -1 and nothing is emitted on
                    // cameraReady.
                    for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                        Camera.getCameraInfo(i, cameraInfo);
                        // first back-facing camera
                        if (cameraInfo.facing == 0) {
                            cameraIndex = i;
                            break;
                        }
                    }
                    if (cameraIndex != -1) {
                        if (!PatchProxy.applyVoidInt(QrCameraPresenter.class, "7", this, cameraIndex)) {
                            boolean cameraOpenSuccess = true;
                            try {
                                // Camera.open throws a RuntimeException when the camera is busy or
                                // access was denied; the catch then reports false.
                                this.managerFragment.setCamera(Camera.open(cameraIndex));
                                this.cameraPreview.setCamera(this.managerFragment.getCamera());
                                if (this.managerFragment.getCamera() != null) {
                                    this.managerFragment.getCamera().stopPreview();
                                }
                                this.cameraPreview.startPreview();
                            } catch (Exception e) {
                                e.printStackTrace();
                                cameraOpenSuccess = false;
                            } finally {
                                // Emitted in finally, so subscribers hear true or false for every
                                // open attempt that reached this block.
                                this.cameraReady.onNext(cameraOpenSuccess);
                            }
                        }
                    }
                }
            }
        }
    }
}
