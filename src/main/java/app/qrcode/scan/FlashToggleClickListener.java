/*
 * Handles a tap on the flash switch by flipping its selected state and driving the torch to match.
 * The new state goes into the scan controller's flashOn flag and, only while the preview's camera
 * is open, to the torch controller. Afterwards the preview-ready subject gets true, so the switch
 * is set up again from flashOn.
 */
package app.qrcode.scan;

import android.hardware.Camera;
import android.view.View;

import app.qrcode.engine.TorchController;
import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.ScanController;

public final class FlashToggleClickListener implements View.OnClickListener {
    public final FlashLightPresenter presenter;

    public FlashToggleClickListener(FlashLightPresenter presenter) {
        this.presenter = presenter;
    }

    //反转闪光灯状态。
    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoid(presenter, FlashLightPresenter.class, "7")) {
            // Despite its name this holds the new state, the inverse of what the switch showed
            // before the tap: a selected switch gives false and turns the torch off.
            boolean currentStatus = !presenter.flashSwitcherView.isSelected();
            presenter.flashSwitcherView.setSelected(currentStatus);
            // With no scan controller only the view flips; flashOn, the torch and the
            // preview-ready event are all skipped.
            if (presenter.qrcodeManagerDelegate.getScanController() != null) {
                if (currentStatus) {
                    ScanController controller = presenter.qrcodeManagerDelegate.getScanController();
                    if (!PatchProxy.applyVoid(controller, ScanController.class, "5")) {
                        // flashOn is set before the camera-open check, so the wanted state is kept
                        // even while the camera is closed; TorchAvailabilityConsumer reads it back
                        // when it selects the switch.
                        controller.flashOn = true;
                        CameraPreviewV2 preview = controller.cameraPreview;
                        if (!PatchProxy.applyVoid(preview, CameraPreviewV2.class, "10") && preview.isCameraOpen()) {
                            TorchController torchController = preview.torchController;
                            Camera camera = preview.camera;
                            if (!PatchProxy.applyVoidOneRefs(camera, torchController, TorchController.class, "9")) {
                                torchController.setTorch(camera, true);
                            }
                        }
                    }
                } else {
                    ScanController controller = presenter.qrcodeManagerDelegate.getScanController();
                    if (!PatchProxy.applyVoid(controller, ScanController.class, "6")) {
                        controller.flashOn = false;
                        CameraPreviewV2 preview = controller.cameraPreview;
                        if (!PatchProxy.applyVoid(preview, CameraPreviewV2.class, "11") && preview.isCameraOpen()) {
                            TorchController torchController = preview.torchController;
                            Camera camera = preview.camera;
                            if (!PatchProxy.applyVoidOneRefs(camera, torchController, TorchController.class, "10")) {
                                torchController.setTorch(camera, false);
                            }
                        }
                    }
                }
                presenter.qrcodeManagerDelegate.getPreviewReady().onNext(Boolean.TRUE);
            }
        }
    }
}
