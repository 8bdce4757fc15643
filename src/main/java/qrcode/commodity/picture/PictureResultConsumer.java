/*
 * Receives a captured picture and drives the whole recognition flow. With a valid bitmap it shows
 * the picture scaled to screen width and starts a 15 ms scroll animation ticker. It then runs the
 * emit, save-to-file, upload chain in the background with a 5 s timeout, delivering to
 * UploadSuccessConsumer or UploadErrorConsumer on main. With a null picture or bitmap it resets
 * state, restarts the camera preview and re-enables preview callbacks.
 */
package qrcode.commodity.picture;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import route.RouteDefinition;

import com.kwai.robust.PatchProxy;

import fj3.PictureData;

import io.reactivex.Observable;

import io.reactivex.Scheduler;

import logging.AppLogger;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import scanlog.QrScanLogger;

import util.ActivityUtils;

/**
 * 拍照结果展示并上传识别
 */
public final class PictureResultConsumer implements Consumer {
    public final PicturePresenter presenter;

    public PictureResultConsumer(PicturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        PicturePresenter presenter = this.presenter;
        PictureData pictureData = (PictureData) result;
        // Everything, including the loading view hide, is skipped when a PatchProxy patch handles
        // this presenter method.
        if (!PatchProxy.applyVoidOneRefs(pictureData, presenter, PicturePresenter.class, "8")) {
            presenter.lottieLayout.setVisibility(View.GONE);
            if (pictureData != null && pictureData.bitmap != null) {
                AppLogger.info("QRCodeCommodityPictureProcessPresenter", "uploadPicture result" + pictureData.bitmap);
                QrScanLogger.logShow(presenter.qrFragment, "IDENTIFY_PAGE_POPUP");//识别结果框弹出
                // Stored before the chain is built because PictureEmitter reads
                // presenter.pictureData at subscription time.
                presenter.pictureData = pictureData;
                presenter.uploadLayout.setVisibility(View.VISIBLE);
                //静态框图
                presenter.pictureImage.setImageBitmap(pictureData.bitmap);
                //图片缩放
                if (!PatchProxy.applyVoid(presenter, PicturePresenter.class, "10")) {
                    // The image fills the screen width and keeps the bitmap's aspect ratio. The
                    // division is done in float, so a 1080×1440 bitmap on a 720 px screen gives
                    // 1440 / 1080 × 720 = 960 px height.
                    int width = ActivityUtils.getScreenWidth(presenter.getActivity());
                    int height = (int) ((float) presenter.pictureData.bitmap.getHeight()
                            / presenter.pictureData.bitmap.getWidth() * width);
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) presenter.pictureImage.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    presenter.pictureImage.setLayoutParams(layoutParams);
                }
                //动态动画- 启动缓动器
                if (!PatchProxy.applyVoid(presenter, PicturePresenter.class, "12")) {
                    // The scroll starts from offset 0 and the margin is applied once before the
                    // first tick arrives.
                    presenter.scrollOffset = 0;
                    presenter.applyScrollMargin();
                    // Each 15 ms tick on the main thread advances the scroll animation through
                    // AnimationTickSubscriber.
                    Observable.interval(15L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AnimationTickSubscriber(presenter));
                }

                //开始数据解析
                presenter.publishPreviewCallback(false);
                // Any running poll task is disposed before the upload starts.
                presenter.disposePollTask();
                if (!PatchProxy.applyVoid(presenter, PicturePresenter.class, "17")) {
                    Observable pictureObservable = Observable.create(new PictureEmitter(presenter));
                    Scheduler background = RouteDefinition.background;
                    // The chain is emit → copy and save to file → upload. A failure at any step,
                    // or no response within 5000 ms, goes to UploadErrorConsumer. The disposable
                    // is kept in scrollDisposable.
                    presenter.scrollDisposable = pictureObservable.subscribeOn(background).observeOn(background)
                            .flatMap(PictureToFileMapper.INSTANCE).observeOn(background)
                            .flatMap(new PictureUploadMapper(presenter))
                            .timeout(5000L, TimeUnit.MILLISECONDS).subscribeOn(background)
                            .observeOn(RouteDefinition.main)
                            .subscribe(new UploadSuccessConsumer(presenter), new UploadErrorConsumer(presenter));
                }
            } else {
                //图片识别失败
                presenter.resetPictureState();
                if (!PatchProxy.applyVoid(presenter, PicturePresenter.class, "15")) {
                    presenter.qrManagerDelegate.getPreview().restart();
                }

                presenter.previewCallbackSubject.onNext(Boolean.TRUE);
                AppLogger.error("QRCodeCommodityPictureProcessPresenter", "uploadPicture result is not valid");
            }
        }
    }
}
