/*
 * Polls camera preview frames while scanning is switched on. After injection, onBind registers a
 * ScanPreviewListener and subscribes to page visibility and to the optional preview subject. Both
 * feed onScanSwitchChanged: true starts the 100 ms poll loop and false stops it. previewDisposable
 * and camera are shared with PreviewPollObserver and are cleared by stopPreviewCallback, which
 * also runs on unbind.
 */
package qrcode.commodity.picture;

import android.hardware.Camera;

import app.scan.model.QRCodeScanHost;
import io.reactivex.subjects.PublishSubject;

import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.commoditysearch.QRCommoditySearchFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import errors.DefaultErrorConsumer;

/**
 * 按开关状态轮询相机预览帧
 */
public class QRCodeCameraPreviewPresenter extends PresenterV2 {
    public QRCommoditySearchFragment fragment;
    /**
     * Other presenters push false here to pause polling and true to resume it.
     */
    public PublishSubject<Boolean> previewSubject;

    /**
     * Used in onBind without a null check, so binding needs this optional injection to be present.
     */
    public QRCodeScanHost managerDelegate;
    public Disposable previewDisposable;
    public Camera camera;

    @Override
    public void doInject() {
        fragment = (QRCommoditySearchFragment) inject("FRAGMENT");
        previewSubject = (PublishSubject<Boolean>) injectOptional("KEY_QRCODE_CAMERA_HAVE_PREVIEW_CALLBACK");
        managerDelegate = (QRCodeScanHost) injectOptional("KEY_QRCODE_MANAGER_DELEGATE");
    }

    @Override
    public void onUnbind() {
        stopPreviewCallback();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onBind() {
        camera = managerDelegate.getCamera();
        managerDelegate.getScanController().setPreviewListener(new ScanPreviewListener(this));
        if (!PatchProxy.applyVoid(this, QRCodeCameraPreviewPresenter.class, "4")) {
            // Both switch subscriptions are skipped when a PatchProxy patch handles this method;
            // the preview listener above is set regardless.
            subscribePictureScanSwitch();
            subscribePreviewSwitch();
        }
    }

    private void subscribePictureScanSwitch() {
        // A page becoming visible or hidden turns polling on or off; errors go to the default
        // error consumer.
        addToAutoDisposes(fragment.observePageVisibility().subscribe(flag -> onScanSwitchChanged(this, flag),
                new DefaultErrorConsumer()));
    }

    private void subscribePreviewSwitch(){
        addToAutoDisposes(previewSubject.subscribe(flag -> onScanSwitchChanged(this, flag)));
    }

    /**
     * Static and shared by both subscriptions, so both sources go through the same start and stop
     * logic.
     */
    public static void onScanSwitchChanged(QRCodeCameraPreviewPresenter presenter, Boolean flag) {
        if (!PatchProxy.applyVoidOneRefs(flag, presenter, QRCodeCameraPreviewPresenter.class, "5")) {
            if (flag) {
                presenter.handleScanPollLoop();
            } else {
                presenter.stopPreviewCallback();
            }
        }
    }

    /**
     * 二维码扫描结果按照时间间隔轮询
     */
    void handleScanPollLoop() {
        if (!PatchProxy.applyVoid(this, QRCodeCameraPreviewPresenter.class, "10")) {
            // An undisposed loop is already running, so a repeated true value does not start a
            // second interval.
            if (previewDisposable != null && !previewDisposable.isDisposed()) {
                return;
            }
            Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PreviewPollObserver(this));
        }
    }

    /**
     * 停止预览帧解析，循环结束
     */
    public void stopPreviewCallback(){
        // Disposing ends the interval, and nulling the handle lets the next true value start a new
        // loop.
        if(previewDisposable != null && !previewDisposable.isDisposed()){
            previewDisposable.dispose();
            previewDisposable = null;
        }
        // Clearing the one-shot callback stops a frame already requested by the last tick from
        // being delivered; errors from a released camera are swallowed.
        if (!PatchProxy.applyVoid(this, QRCodeCameraPreviewPresenter.class, "7")) {
            try {
                if(camera != null){
                    camera.setOneShotPreviewCallback((Camera.PreviewCallback) null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
