/*
 * Observes the 100 ms poll interval started by QRCodeCameraPreviewPresenter. Each tick asks the
 * current camera for one preview frame. The Disposable it receives is the one the presenter checks
 * to avoid starting a second loop and disposes to stop polling.
 */
package qrcode.commodity.picture;

import android.hardware.Camera;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * 定时请求一帧相机预览数据
 */
public class PreviewPollObserver implements Observer {
    public final QRCodeCameraPreviewPresenter presenter;

    public PreviewPollObserver(QRCodeCameraPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // onSubscribe runs during subscribe(), so the presenter's handle is set before
        // handleScanPollLoop returns.
        presenter.previewDisposable = d;
    }

    @Override
    public void onNext(Object t) {
        QRCodeCameraPreviewPresenter presenter = this.presenter;
        // The frame request is skipped when a PatchProxy patch handles this presenter method.
        if (!PatchProxy.applyVoid(presenter, QRCodeCameraPreviewPresenter.class, "8")) {
            try {
                Camera camera = presenter.managerDelegate.getCamera();
                // The camera is cached on the presenter so stopPreviewCallback can clear the
                // pending one-shot callback on the same camera.
                presenter.camera = camera;
                if (camera != null) {
                    // A one-shot callback delivers a single frame, so each tick must register it
                    // again.
                    camera.setOneShotPreviewCallback(new PreviewFrameCallback(presenter));
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
