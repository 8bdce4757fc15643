/*
 * Presenter for the picture view of the QR scanner's commodity mode. doInject fetches the picture
 * subject, search helper, fragment and two optional objects; doBindView finds the views and wires
 * the close button; onBind measures scroll values and subscribes to picture results through
 * PictureResultConsumer. resetPictureState is the shared teardown, used by the close button,
 * onUnbind and PictureStateConsumer: it stops both subscriptions, frees the picture and its file,
 * restores the views and emits true on the delegate's zoom status. The search entrance and search
 * fragment are created on first use and cached.
 */
package qrcode.commodity.picture;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.SafeClickListener;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;
import com.velbeno.plugin.qrcode.api.weight.PreviewMaskStatus;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanBoxView;

import app.factory.FactoryHolder;
import fj3.PictureData;
import search.SearchPictureHelper;
import io.reactivex.subjects.Subject;
import app.util3.ResUtil;
import app.scan.model.QRCodeScanHost;
import searchentrance.SearchEntrance;
import searchentrance.SearchEntranceConfig;
import searchentrance.SearchEntranceService;
import util.ActivityUtils;
import util.ViewBinder;

import java.io.File;

public class PicturePresenter extends PresenterV2 {

    public View uploadLayout;
    public ImageView pictureImage;
    public ImageView uploadImage;
    public QRCodeScanBoxView scanBoxView;
    public View closeView;
    public QRBaseFragment qrFragment;

    public View lottieLayout;

    public Subject<PictureData> pictureSubject;
    public SearchPictureHelper searchHelper;
    public Subject<Boolean> previewCallbackSubject;
    public QRCodeScanHost qrManagerDelegate;

    /**
     * Each disposable is set to null after it is disposed, so its dispose method acts at most once
     * per subscription; animationDisposable is filled by AnimationTickSubscriber.onSubscribe.
     */
    public io.reactivex.disposables.Disposable scrollDisposable;
    public io.reactivex.disposables.Disposable animationDisposable;
    /**
     * Top margin of the upload image in pixels; AnimationTickSubscriber adds scrollStep on each
     * tick and wraps to 0 once the offset plus barHeight reaches screenHeight.
     */
    public int scrollOffset;
    public int scrollStep;
    /**
     * barHeight is set in onCreate, while scrollStep and screenHeight are set in onBind, so the
     * wrap check uses values from both steps.
     */
    public int barHeight;
    public int screenHeight;

    /**
     * resetPictureState drops this picture's bitmap and thumbnail and deletes its file.
     */
    public PictureData pictureData;

    public String extraText;

    /** Made from the image id when the upload succeeds; each search request of this picture carries it. */
    public String pageTag;

    public PicturePresenter() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "1")) {
            return;
        }
        scrollOffset = 0;
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "2")) {
            return;
        }
        // The picture subject, search helper and fragment are fetched with inject; the preview
        // callback subject and the manager delegate are fetched with injectOptional.
        pictureSubject = (Subject<PictureData>) inject("KEY_QRCODE_PICTURE");
        searchHelper = (SearchPictureHelper) inject("KEY_QRCODE_PICTURE_SEARCH_HELPER");
        qrFragment = (QRBaseFragment) inject("FRAGMENT");
        previewCallbackSubject = (Subject<Boolean>) injectOptional("KEY_QRCODE_CAMERA_HAVE_PREVIEW_CALLBACK");
        qrManagerDelegate = (QRCodeScanHost) injectOptional("KEY_QRCODE_MANAGER_DELEGATE");
    }

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "3")) {
            return;
        }
        // 80 dp in pixels, used as the bar height in the scroll wrap check.
        barHeight = ResUtil.dpToPx(80f);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "5")) {
            return;
        }
        // 4 dp in pixels per tick; screenHeight is read from the activity after the subscription
        // is made.
        scrollStep = ResUtil.dpToPx(4f);
        subscribePictureResult();
        screenHeight = ActivityUtils.getScreenHeight(getActivity());
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "6")) {
            return;
        }
        // Unbinding runs the same teardown as the close button.
        resetPictureState();
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, PicturePresenter.class, "4")) {
            return;
        }
        uploadLayout = ViewBinder.findView(rootView, R.id.picture_upload_layout);
        pictureImage = (ImageView) ViewBinder.findView(rootView, R.id.picture_image);
        uploadImage = (ImageView) ViewBinder.findView(rootView, R.id.picture_upload_image);
        scanBoxView = (QRCodeScanBoxView) ViewBinder.findView(rootView, R.id.qr_code_box_view);
        // The scan box is put into the commodity selection mask as soon as it is bound.
        scanBoxView.setMaskStatus(PreviewMaskStatus.SELECT_COMMODITY);
        closeView = ViewBinder.findView(rootView, R.id.picture_close_image);
        lottieLayout = ViewBinder.findView(rootView, R.id.lottie_layout);
        closeView.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.applyVoidOneRefs(clicked, this, getClass(), "1")) {
                    return;
                }
                resetPictureState();
            }
        });
    }

    private void subscribePictureResult() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "7")) {
            return;
        }
        // Each emitted PictureData goes to PictureResultConsumer; the subscription is passed to
        // autoDispose.
        autoDispose(pictureSubject.subscribe(new PictureResultConsumer(this)));
    }

    public void resetPictureState() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "11")) {
            return;
        }
        // Both subscriptions are stopped first, so no tick moves the upload image while the views
        // are being restored.
        disposeAnimation();
        disposePollTask();
        if (pictureData != null) {
            // release the picture's references and its temporary file
            if (!PatchProxy.applyVoid(pictureData, PictureData.class, "2")) {
                if (pictureData.bitmap != null) {
                    pictureData.bitmap = null;
                }
                if (pictureData.thumbnail != null) {
                    pictureData.thumbnail = null;
                }
                File imageFile = pictureData.file;
                if (imageFile != null) {
                    try {
                        imageFile.delete();
                    } catch (Exception e) {
                        // a failed delete is ignored
                    }
                }
            }
        }
        uploadLayout.setVisibility(View.GONE);
        closeView.setVisibility(View.VISIBLE);
        uploadImage.setVisibility(View.VISIBLE);
        scanBoxView.setVisibility(View.GONE);
        if (!PatchProxy.applyVoid(scanBoxView, QRCodeScanBoxView.class, "24")) {
            // Boxes found on the old picture and the selected box are cleared so that none carry
            // over to the next picture.
            scanBoxView.commodityBoxes.clear();
            scanBoxView.selectedBox = null;
        }
        publishPreviewCallback(true);
    }

    /**
     * Sends the flag to the manager delegate's zoom status subject; resetPictureState always
     * passes true.
     */
    public final void publishPreviewCallback(boolean open) {
        if (PatchProxy.applyVoidBoolean(PicturePresenter.class, "9", this, open)) {
            return;
        }
        qrManagerDelegate.getZoomStatus().onNext(open);
    }

    /**
     * Applies scrollOffset as the upload image's top margin; setting the layout params again makes
     * the view lay out with the new margin.
     */
    public void applyScrollMargin() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "13")) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) uploadImage.getLayoutParams();
        layoutParams.setMargins(0, scrollOffset, 0, 0);
        uploadImage.setLayoutParams(layoutParams);
    }

    /**
     * Disposes the scroll subscription only while it is live and then clears the field;
     * PictureStateConsumer calls this alone, without the full reset.
     */
    public final void disposePollTask() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "16")) {
            return;
        }
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            scrollDisposable.dispose();
            scrollDisposable = null;
        }
    }

    public final void disposeAnimation() {
        if (PatchProxy.applyVoid(this, PicturePresenter.class, "14")) {
            return;
        }
        if (animationDisposable != null && !animationDisposable.isDisposed()) {
            animationDisposable.dispose();
            animationDisposable = null;
        }
    }

    public SearchEntrance takePictureEntrance;

    public BaseFragment searchFragment;

    /**
     * Creates the fragment on the first call by casting the picture entrance to BaseFragment, so
     * the entrance must be a BaseFragment; later calls return the cached one.
     */
    public final BaseFragment getSearchFragment() {
        Object result = PatchProxy.apply(this, PicturePresenter.class, "21");
        if (result != PatchProxyResult.class) {
            return (BaseFragment) result;
        }
        if (searchFragment == null) {
            SearchEntrance entrance = getPictureEntrance();
            searchFragment = (BaseFragment) entrance;
        }
        return searchFragment;
    }

    /**
     * Built once from the SearchEntranceService looked up in FactoryHolder, with a config that
     * tags it as the goods take-picture entrance, always supported, on the goods page; later calls
     * return the cached entrance.
     */
    public final SearchEntrance getPictureEntrance() {
        Object result = PatchProxy.apply(this, PicturePresenter.class, "20");
        if (result != PatchProxyResult.class) {
            return (SearchEntrance) result;
        }
        if (takePictureEntrance == null) {
            takePictureEntrance = ((SearchEntranceService) FactoryHolder.get(-724669335)).createEntrance(new SearchEntranceConfig() {
                @Override
                public String getEntranceTag() {
                    return "search_entrance_goods_takepicture";
                }

                @Override
                public boolean isSupported() {
                    return true;
                }

                @Override
                public String getPageName() {
                    return "goods";
                }
            });
        }
        return takePictureEntrance;
    }

    /**
     * Attaches the fragment to the QR fragment's parent and switches that parent to page 1. The
     * parent must be a QRCodeManagerFragment, and nothing happens when there is no parent.
     */
    public final void openParentFragment(BaseFragment frg) {
        if (PatchProxy.applyVoidOneRefs(frg, this, PicturePresenter.class, "19")) {
            return;
        }
        com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment baseFragment = (com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment) qrFragment.getParentFragment();
        if (baseFragment == null) {
            return;
        }
        baseFragment.attachFragment(frg);
        baseFragment.switchPage(1);
    }
}
