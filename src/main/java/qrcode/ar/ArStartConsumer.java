/*
 * Handles each cameraReady value for the AR presenter. True starts spotting when a manager exists
 * and scanning is active, opens a new session and logs action 1. True without those conditions
 * only starts the host preview. False stops spotting and resumes the host preview.
 */
package qrcode.ar;

import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.qrcode.api.ar.ARScanManager;

import app.scan.model.QRCodeScanHost;

import io.reactivex.functions.Consumer;

import java.util.UUID;

import logging.AppLog;

public final class ArStartConsumer implements Consumer {
  public final QrArScanPresenter presenter;

  @Override
  public final void accept(final Object it) {
    final QrArScanPresenter presenter = this.presenter;
    // A null item would throw here when it is unboxed.
    if ((Boolean) it) {
      if (!PatchProxy.applyVoid(presenter, QrArScanPresenter.class, "7")) {
        if (presenter.arScanManager != null && presenter.fragment.isScanActive()) {
          AppLog.info("QRARCodeScanPresenter", "scan startSpot");
          final ARScanManager manager = presenter.arScanManager;
          if (!PatchProxy.applyVoid(manager, ARScanManager.class, "3")) {
            // Restart spotting if it is already running.
            if (manager.spotting) {
              manager.stopSpot();
            }
            AppLog.info("ARScanManager", "startSpot");
            manager.spotting = true;
            // Removing before posting leaves at most one pending spot runnable on the handler.
            manager.handler.removeCallbacks(manager.spotRunnable);
            manager.handler.post(manager.spotRunnable);
            // The preview is null-checked because the manager may have been built without one.
            if (manager.getPreview() != null) {
              manager.getPreview().startPreview();
            }
          }
          if (!PatchProxy.applyVoid(presenter, QrArScanPresenter.class, "11")) {
            final ARScanManager currentManager = presenter.arScanManager;
            if (currentManager != null) {
              // Each start gets a fresh session id, and the reportScanResult call that follows
              // logs under that id.
              currentManager.sessionId = UUID.randomUUID().toString();
              presenter.reportScanResult(1);
            }
          }
        } else if (!PatchProxy.applyVoid(presenter, QrArScanPresenter.class, "8")) {
          final QRCodeScanHost delegate = presenter.delegate;
          if (delegate != null && delegate.getPreview() != null) {
            presenter.delegate.getPreview().startPreview();
          }
        }
      }
    } else {
      presenter.stopSpot();
      presenter.delegate.getPreview().resumePreview();
    }
  }

  public ArStartConsumer(
      final QrArScanPresenter qrArScanPresenter) {
    this.presenter = qrArScanPresenter;
  }
}
