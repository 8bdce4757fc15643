/*
 * Handles the capture button on the scan page. doInject pulls the fragment, the picture subject
 * and the optional preview subject and scan host. doBindView wires a press and release animation
 * and a click handler. A click pauses preview polling and registers a one-shot preview callback on
 * the host's camera. That callback passes the next frame, with its preview size, to the scan
 * controller.
 */
package qrcode.commodity.picture;

import android.hardware.Camera;
import android.view.View;

import app.qrscan.AnimationResIds;
import app.qrscan.TouchAnimationListener;
import app.scan.model.QRCodeScanHost;
import io.reactivex.subjects.PublishSubject;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.SafeClickListener;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import util.ViewBinder;

import fj3.PictureData;

import scanlog.QrScanLogger;

/**
 * 扫描页拍照
 */
public class TakePicturePresenter extends PresenterV2 {
    public QRBaseFragment fragment;
    public View takePictureBtn;
    public View takePictureInnerIv;
    public PublishSubject<PictureData> pictureSubject;

    public Camera camera;
    public QRCodeScanHost qrCodeScanHost;
    public PublishSubject<Boolean> previewSubject;

    /**
     * The preview size is read from the camera's parameters on every frame, so a frame is always
     * paired with the camera's current dimensions.
     */
    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Size resultPoint = camera.getParameters().getPreviewSize();
            if (qrCodeScanHost.getScanController() != null) {
                qrCodeScanHost.getScanController().onPreviewFrame(data, resultPoint.width, resultPoint.height);
            }
        }
    };


    @Override
    public void doInject() {
        fragment = (QRBaseFragment) inject("FRAGMENT");
        // Required injection; inject is used here, unlike the optional preview subject and scan
        // host below.
        pictureSubject = (PublishSubject<PictureData>) inject("KEY_QRCODE_PICTURE");

        previewSubject = (PublishSubject<Boolean>) injectOptional("KEY_QRCODE_CAMERA_HAVE_PREVIEW_CALLBACK");
        qrCodeScanHost = (QRCodeScanHost) injectOptional("KEY_QRCODE_MANAGER_DELEGATE");

    }

    @Override
    public void doBindView(View rootView) {
        takePictureBtn = ViewBinder.findView(rootView, R.id.take_picture_btn);
        takePictureInnerIv = ViewBinder.findView(rootView, R.id.take_picture_inner_iv);
        AnimationResIds animResIds = new AnimationResIds();
        animResIds.releaseAnimRes = R.anim.take_picture_release;
        animResIds.pressAnimRes = R.anim.take_picture_press;
        // A patched touch listener replaces the default TouchAnimationListener, which plays the
        // press and release animations on the inner image.
        Object touchListener = PatchProxy.applyOneRefs(takePictureInnerIv, animResIds, AnimationResIds.class, "5");
        takePictureBtn.setOnTouchListener(touchListener != PatchProxyResult.class
                ? (View.OnTouchListener) touchListener
                : new TouchAnimationListener(takePictureInnerIv, animResIds));

        // SafeClickListener wraps the click handling in doClick.
        takePictureBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                QrScanLogger.logClick(fragment, "TAKEPICTURE_BUTTON");//点击拍照按钮
                try {
                    camera = qrCodeScanHost.getCamera();
                    if (camera != null) {
                        // When this subject is the one QRCodeCameraPreviewPresenter listens to,
                        // false stops its poll loop and clears its callback at once. The one-shot
                        // callback is therefore set afterwards, or it would be cleared.
                        previewSubject.onNext(false);
                        camera.setOneShotPreviewCallback(previewCallback);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
