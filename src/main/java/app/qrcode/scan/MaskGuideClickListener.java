/*
 * Button handler for the mask guide popup: it logs a click against the scan fragment, pushes true
 * to the presenter's spotter subject, then dismisses the popup.
 */
package app.qrcode.scan;

import android.view.View;

import scanlog.QrScanLogger;
import dialog.ButtonClickListener;
import dialog.PopupDialog;

public final class MaskGuideClickListener implements ButtonClickListener {
    public final ScanMaskPresenter presenter;

    public MaskGuideClickListener(ScanMaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onButtonClick(PopupDialog popup, View view) {
        QrScanLogger.logClick(this.presenter.scanFragment, "QRCODE_MASK");
        this.presenter.scanSpoterSubject.onNext(Boolean.TRUE);
        popup.dismiss();
    }
}
