/*
 * Runs when the scan box view finishes animating the detected boxes. If the scan page is no longer
 * active, it resets the picture state and re-enables preview callbacks. Otherwise it replaces any
 * showing QRCodeDialogFragment with a new one that wraps the search fragment, then waits 300 ms
 * and hands the result and the chosen box to SearchStartConsumer. ImageBoxesConsumer installs it,
 * and it shares the PicturePresenter's views, search helper and disposables. The
 * ScanDialogDismissListener it attaches puts the scan state back when that dialog closes.
 */
package qrcode.commodity.picture;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.scan.model.ImageBoxesInfo;

import app.util3.ResUtil;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.plugin.qrcode.api.fragment.QRCodeDialogFragment;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanBoxView;

import response.ApiResponse;

import route.RouteDefinition;

import io.reactivex.Observable;

import search.SearchPictureHelper;

import java.util.concurrent.TimeUnit;
import com.kuaishou.llmerchant.R;

/**
 * 商品框图动画结束，弹出商品选择
 */
public final class BoxAnimationEndListener implements QRCodeScanBoxView.OnBoxAnimationListener {
    public final PicturePresenter presenter;
    public final ApiResponse result;
    /**
     * The box later passed to the search request; ImageBoxesConsumer guarantees it is marked as
     * the main box.
     */
    public final ImageBoxesInfo.ImageBox imageBox;

    public BoxAnimationEndListener(PicturePresenter presenter, ApiResponse result, ImageBoxesInfo.ImageBox box) {
        this.presenter = presenter;
        this.result = result;
        this.imageBox = box;
    }

    @Override
    public final void onAnimationEnd() {
        PicturePresenter presenter = this.presenter;
        ApiResponse result = this.result;
        ImageBoxesInfo.ImageBox imageBox = this.imageBox;
        // The animation can end after the user has left scanning, so in that case no dialog is
        // shown and preview polling is switched back on.
        if (!presenter.qrFragment.isScanActive()) {
            presenter.resetPictureState();
            presenter.previewCallbackSubject.onNext(Boolean.TRUE);
        } else {
            SearchPictureHelper searchHelper = presenter.searchHelper;
            Activity activity = presenter.getActivity();
            BaseFragment contentFragment = presenter.getSearchFragment();
            ScanDialogDismissListener listener = new ScanDialogDismissListener(presenter);

            // The dialog swap runs only when no PatchProxy patch takes over this helper call; the
            // delayed search start below runs in either case.
            if (!PatchProxy.applyVoidThreeRefs(activity, contentFragment, listener, searchHelper,
                    SearchPictureHelper.class, "1")) {
                Fragment shownDialog = searchHelper.dialog;
                // A dialog still attached from an earlier picture is dismissed first, so only one
                // search dialog is on screen at a time.
                if (shownDialog != null && shownDialog.isAdded()) {
                    searchHelper.dialog.dismissAllowingStateLoss();
                }
                int defaultIndex = QRCodeDialogFragment.DEFAULT_INDEX;
                Object proxyDialog = PatchProxy.applyOneRefs(contentFragment, null, QRCodeDialogFragment.class, "1");
                QRCodeDialogFragment newQRCodeDialogFragment;
                // A patched result replaces the dialog outright; otherwise a fresh dialog is built
                // around the presenter's search fragment.
                if (proxyDialog != PatchProxyResult.class) {
                    newQRCodeDialogFragment = (QRCodeDialogFragment) proxyDialog;
                } else {
                    newQRCodeDialogFragment = new QRCodeDialogFragment();
                    newQRCodeDialogFragment.contentFragment = contentFragment;
                }
                // Stored on the helper so the next call can find and dismiss this dialog.
                searchHelper.dialog = newQRCodeDialogFragment;
                newQRCodeDialogFragment
                        .show(((GifshowActivity) activity).getSupportFragmentManager(),
                                ResUtil.getString(R.string.qrscan_picture_dialog_tag));
                // The dismiss listener is attached to the stored dialog after show(); when it
                // fires, the scan state is reset and preview resumes.
                searchHelper.dialog.setDismissListener(listener);
            }
            // Detaching this listener keeps any later box animation end from opening the dialog
            // again for the same result.
            presenter.scanBoxView.setOnBoxAnimationListener(null);
            // The timer ticks on the background scheduler after 300 ms, and the consumer runs on
            // main. It is registered for auto-dispose so it is dropped if the presenter goes away
            // before it fires.
            presenter.addToAutoDisposes(Observable.timer(300L, TimeUnit.MILLISECONDS, RouteDefinition.background)
                    .observeOn(RouteDefinition.main)
                    .subscribe(new SearchStartConsumer(presenter, result, imageBox)));
        }
    }
}
