/*
 * Drives AR scanning for the QR fragment. After injection, onBind builds an ARScanManager from the
 * host's camera and preview and then subscribes consumers to the shared ARScanState subjects,
 * fragment visibility, the fragment lifecycle and preview readiness. Those consumers, together
 * with onDetected and the surface listener, start and stop spotting by pushing values through
 * cameraReady. onDestroy tears down the manager's executor, handler and decoder and clears the
 * references. doInject must run before onBind, because onBind reads delegate.
 */
package qrcode.ar;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.ar.ARScanManager;
import com.velbeno.plugin.qrcode.api.ar.QRARFragment;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;

import app.qrcode.ar.ARDetectListener;
import app.qrcode.ar.ARScanState;

import app.qrscan.QrCameraUtils;

import app.scan.model.QRCodeScanHost;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import logging.AppLog;

import scanlog.QrScanLogger;

import errors.DefaultErrorConsumer;

public class QrArScanPresenter extends PresenterV2 implements ARDetectListener {

  public QRARFragment fragment;

  // can be null
  public ARScanManager arScanManager;

  /**
   * Shared state whose subjects (cameraReady, resultText, scanning, flashOn, zoomLevel) link the
   * consumers to one another.
   */
  public ARScanState context;

  public QRCodeScanHost delegate;

  public CameraPreviewV2.SurfaceListener surfaceListener;

  /**
   * Written by CameraReadyConsumer and read when the AR decoder config is built, and it stays null
   * until the first preview-ready emission after the initial one.
   */
  public KBarConfig.AspectRatio aspectRatio;

  public QrArScanPresenter() {
    if (PatchProxy.applyVoid(this, QrArScanPresenter.class, "1")) {
      return;
    }
    surfaceListener = new CameraPreviewV2.SurfaceListener() {
      @Override
      public void onSurfaceChanged() {
        if (PatchProxy.applyVoid(this, getClass(), "1")) {
          return;
        }

        AppLog.info("QRARCodeScanPresenter", "onSurfaceChanged");
        if (!fragment.isScanActive()) {
          return;
        }

        // The listener returns when no dialog is shown. Only while a dialog is shown does a
        // surface change stop spotting and resume the preview.
        boolean onResume = !context.mIsDialogShow;
        if (onResume) {
          return;
        }

        stopSpot();
        delegate.getPreview().resumePreview();
      }

      @Override
      public void onPreview() {
        QrCameraUtils.onPreviewEvent(this);
      }
    };
  }

  @Override
  public void doInject() {
    if (PatchProxy.applyVoid(this, QrArScanPresenter.class, "2")) {
      return;
    }
    this.fragment = (QRARFragment) inject("FRAGMENT");

    this.context = (ARScanState) inject("KEY_AR_FRAGMENT_CONTEXT");
    // Optional injection, so delegate can be null, although onBind and subscribeEvents call it
    // directly.
    this.delegate = (QRCodeScanHost) injectOptional("KEY_QRCODE_MANAGER_DELEGATE");
  }

  public void stopSpot() {
    if (PatchProxy.applyVoid(this, QrArScanPresenter.class, "9")) {
      return;
    }
    AppLog.info("QRARCodeScanPresenter", "scan stopSpot");
    ARScanManager aRScanManager = this.arScanManager;
    if (aRScanManager == null) {
      return;
    }
    aRScanManager.stopSpot();
  }

  /**
   * Order matters: spotting is stopped first, then the executor is shut down, pending spot
   * runnables are dropped, and the decoder is released only if it was initialized. Clearing the
   * preview's delegate stops the preview from calling surfaceListener after teardown.
   */
  @Override
  public void onDestroy() {
    if (PatchProxy.applyVoid(this, QrArScanPresenter.class, "5")) {
      return;
    }
    ARScanManager aRScanManager = this.arScanManager;
    if (aRScanManager != null) {
      aRScanManager.stopSpot();
      final ARScanManager manager = this.arScanManager;
      if (!PatchProxy.applyVoid(manager, ARScanManager.class, "5")) {
        AppLog.info("ARScanManager", "onDestroy");
        manager.decodeExecutor.shutdown();
        manager.handler.removeCallbacks(manager.spotRunnable);
        if (manager.mmuDecoder != null && manager.mmuDecoder.isInitialized()) {
          manager.mmuDecoder.release();
          manager.mmuDecoder = null;
        }
        manager.listener = null;
        manager.handler = null;
        manager.spotRunnable = null;
      }
    }
    this.arScanManager = null;
    QRCodeScanHost qRCodeManagerDelegate = this.delegate;
    if (qRCodeManagerDelegate != null && qRCodeManagerDelegate.getPreview() != null) {
      this.delegate.getPreview().delegate = null;
    }
    this.surfaceListener = null;
  }

  @Override
  public void onBind() {
    if (PatchProxy.applyVoid(this, QrArScanPresenter.class, "3")) {
      return;
    }
    // The manager receives this presenter as its ARDetectListener, so detections arrive in
    // onDetected.
    this.arScanManager =
        new ARScanManager(this.delegate.getCamera(), this.delegate.getPreview(), this);
    this.delegate.getPreview().setDelegate(this.surfaceListener);

    this.subscribeEvents();
  }

  private void subscribeEvents() {
    if (PatchProxy.applyVoid(this, QrArScanPresenter.class, "4")) {
      return;
    }
    // cameraReady drives start and stop, and TRUE values come from visibility, model loading and
    // camera readiness.
    this.addDisposable(this.context.cameraReady.subscribe(new ArStartConsumer(this)));
    // zip pairs the nth resultText with the nth scanning value, so a path waits for a matching
    // scanning emission. The consumer runs on the main thread because it shows a toast.
    this.addDisposable(Observable.zip(
            this.context.resultText,
            this.context.scanning,
            ValidPathSelector.INSTANCE
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ArModelLoadConsumer(this)));
    this.addDisposable(this.context.flashOn.subscribe(new ArFlagConsumer(this)));
    this.addDisposable(this.fragment.observePageVisibility()
        .subscribe(new ScanVisibilityConsumer(this), new DefaultErrorConsumer()));
    // skip(1) ignores the first lifecycle event, and later PAUSE events stop spotting.
    this.addDisposable(this.fragment.lifecycle()
        .skip(1L)
        .subscribe(new PauseEventConsumer(this)));
    // The first preview-ready emission is skipped, and each later one re-checks the camera and the
    // aspect ratio.
    this.addDisposable(this.delegate.getPreviewReady()
        .skip(1L)
        .subscribe(new CameraReadyConsumer(this)));
  }

  @Override
  public void onDetected(DecodeRet decodeRet) {
    if (PatchProxy.applyVoidOneRefs(decodeRet, this, QrArScanPresenter.class, "6")) {
      return;
    }
    AppLog.info("QRARCodeScanPresenter", "scan onScanSuccess");

    // A detection while a dialog is showing or while scanning is inactive is dropped without
    // logging a result.
    if (context.mIsDialogShow) {
      AppLog.info("QRARCodeScanPresenter", "mContext.mIsDialogShow true");
      return;
    }

    if (!fragment.isScanActive()) {
      return;
    }

    reportScanResult(7);
    // FALSE makes ArStartConsumer stop spotting and resume the preview, and the zoom level is
    // reset to 1 after each detection.
    context.cameraReady.onNext(Boolean.FALSE);
    context.zoomLevel.onNext(1);

  }

  /**
   * Logs the given action code together with the manager's session id and last decode result. It
   * does nothing without a manager and substitutes an empty DecodeRet when no result exists yet.
   * The shown callers pass 1 when spotting starts, 7 on a detection and 9 from flashOn.
   */
  public final void reportScanResult(int action) {

    if (PatchProxy.applyVoidInt(QrArScanPresenter.class, "10", this, action)) {
      return;

    }
    ARScanManager manager = this.arScanManager;
    if (manager == null) {
      return;
    }
    DecodeRet lastResult = manager.lastResult;
    DecodeRet result2 = lastResult == null ? new DecodeRet.Builder().build() : lastResult;
    QrScanLogger.logScanResult(fragment, this.arScanManager.sessionId, "",
        result2, null, action,
        "AR_SCAN"

    );
  }

}
