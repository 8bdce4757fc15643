/*
 * Runs after each preview-ready emission from the host except the first. It points the scan
 * manager at the host's current camera. If scanning is active, it picks a 3:4 or 9:16 aspect ratio
 * from the preview size and stores it on the presenter for ArModelLoadConsumer to use. It then
 * either triggers cameraReady or only resumes the preview when a dialog is showing.
 */
package qrcode.ar;

import android.hardware.Camera;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.velbeno.plugin.qrcode.api.ar.ARScanManager;

import app.qrcode.ar.ARUtil;

import io.reactivex.functions.Consumer;

import logging.AppLog;

/**
 * Consumes the camera init subject of the scan host, updates the aspect ratio
 * and starts ar scan.
 */
public final class CameraReadyConsumer implements Consumer<Boolean> {

  public final QrArScanPresenter presenter;

  public CameraReadyConsumer(final QrArScanPresenter qrArScanPresenter) {
    this.presenter = qrArScanPresenter;
  }

  @Override
  public final void accept(final Boolean it) {
    final QrArScanPresenter owner = this.presenter;
    ARScanManager aRScanManager = owner.arScanManager;
    if (aRScanManager != null) {
      final Camera currentCamera = owner.delegate.getCamera();
      // Keeps the manager working on the same camera object as the host, which may have reopened
      // its camera.
      if (aRScanManager.camera != currentCamera) {
        aRScanManager.camera = currentCamera;
      }
    }

    if (owner.fragment.isScanActive()) {
      Camera camera = owner.delegate.getCamera();
      Object patchResult = PatchProxy.applyOneRefs(camera, null, ARUtil.class, "3");
      KBarConfig.AspectRatio aspectRatio;
      if (patchResult != PatchProxyResult.class) {
        aspectRatio = (KBarConfig.AspectRatio) patchResult;
      } else if (camera == null) {
        aspectRatio = new KBarConfig.AspectRatio(9, 16);
      } else {
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        int height = previewSize.height;
        if (height <= 0) {
          aspectRatio = new KBarConfig.AspectRatio(9, 16);
        } else {
          int width = previewSize.width;
          // The orientation only decides which side is the longer one. For 1920x1080 the ratio is
          // 1.778, which gives diffs 0.444 and 0 and so 9:16. For 640x480 the ratio is 1.333, so
          // 3:4. An exact tie picks 9:16.
          boolean portrait = width < height;
          // Long side divided by short side.
          float ratio = (portrait ? (float) height : width) / (portrait ? (float) width : height);
          // Pick whichever of 4:3 and 16:9 is closer.
          aspectRatio = Math.abs(ratio - 1.3333334F) - Math.abs(ratio - 1.7777778F) < 0.0F
              ? new KBarConfig.AspectRatio(3, 4) : new KBarConfig.AspectRatio(9, 16);
        }
      }
      owner.aspectRatio = aspectRatio;

      // While a dialog is shown, the preview is resumed without starting an AR scan.
      if (!owner.context.mIsDialogShow) {
        AppLog.info("QRARCodeScanPresenter", "mManagerDelegate.getCameraInitSubject() start ar scan");
        owner.context.cameraReady.onNext(Boolean.TRUE);
      } else {
        owner.delegate.getPreview().resumePreview();
      }
    }
  }
}
