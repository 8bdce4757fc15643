/*
 * Presenter that shows or dismisses the mask after a scan. onCreate injects the scan parameters,
 * the mask subject, the scan fragment and an optional spotter subject. onBind subscribes
 * ScanMaskConsumer to the mask subject, which stores maskResult and posts one of two reusable
 * Runnables. ShowMaskDialogTask and DismissPopupTask read and write this presenter's fields
 * directly, and onUnbind passes both Runnables to FeatureUtil.removeCallbacks.
 */
package app.qrcode.scan;

import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import io.reactivex.subjects.PublishSubject;
import com.kwai.library.widget.popup.common.Popup;
import params.ScanParam;
import qrcode.ScanParamsBuilder;
import io.reactivex.Observable;
import util.FeatureUtil;

public class ScanMaskPresenter extends PresenterV2 {
    public QRScanFragmentV2 scanFragment;
    /**
     * Injected optionally; ShowMaskDialogTask sends TRUE on it after the unknown-code toast.
     */
    public PublishSubject<Boolean> scanSpoterSubject;
    public ScanParam scanParam;
    public PublishSubject<ScanParamsBuilder> showMaskSubject;
    /**
     * The tag text shown in the dialog; reset on each show run.
     */
    public String maskMessage;
    /**
     * Current popup, set by ShowMaskDialogTask and cleared by DismissPopupTask after dismissing
     * it.
     */
    public Popup popupDialog;
    public ScanParamsBuilder maskResult;
    public Runnable dismissPopupTask;
    public Runnable showMaskTask;

    public ScanMaskPresenter() {
        if (PatchProxy.applyVoid(this, ScanMaskPresenter.class, "1")) {
            return;
        }
        // Created once, so the same instances that get posted are the ones onUnbind removes.
        this.showMaskTask = new ShowMaskDialogTask(this);
        this.dismissPopupTask = new DismissPopupTask(this);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ScanMaskPresenter.class, "3")) {
            return;
        }
        if (!PatchProxy.applyVoid(this, ScanMaskPresenter.class, "5")) {
            Observable showMaskSubject = this.showMaskSubject;
            // A null mask subject leaves this presenter with no subscription, so no mask is ever
            // shown.
            if (showMaskSubject != null) {
                addToAutoDisposes(showMaskSubject.subscribe(new ScanMaskConsumer(this)));
            }
        }
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, ScanMaskPresenter.class, "4")) {
            return;
        }
        FeatureUtil.removeCallbacks(this.showMaskTask);
        FeatureUtil.removeCallbacks(this.dismissPopupTask);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, ScanMaskPresenter.class, "2")) {
            return;
        }
        this.scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
        this.showMaskSubject = (PublishSubject) inject("KEY_SHOW_MASK");
        this.scanFragment = injectByType(QRScanFragmentV2.class);
        this.scanSpoterSubject = (PublishSubject) injectOptional("KEY_SCANNER_SPOTER");
    }
}
