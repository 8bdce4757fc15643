/*
 * Receives, on the main scheduler, the QrScanResult that the rule registry produces. When the
 * presenter still has an activity and the result is not marked consumed, it pushes the raw QR text
 * as the mask tag onto the mask subject. ScanMaskPresenter then shows the link dialog, or a toast
 * when the text is empty.
 */
package app.qrcode.scan;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;
import qrcode.ScanParamsBuilder;
import qrresult.QrScanResult;

public final class QRResultConsumer implements Consumer {
    public final QRCodeProcessV2Presenter presenter;

    public QRResultConsumer(QRCodeProcessV2Presenter qRCodeProcessV2Presenter) {
        this.presenter = qRCodeProcessV2Presenter;
    }

    @Override
    public final void accept(Object obj) {
        QRCodeProcessV2Presenter qRCodeProcessV2Presenter = this.presenter;
        QrScanResult qrScanResult = (QrScanResult) obj;
        // A missing activity or a consumed result ends here, and no mask request is sent.
        if (qRCodeProcessV2Presenter.getActivity() != null && !qrScanResult.isConsumed()) {
            String qrCodeResult = qrScanResult.getQRCodeResult();
            // Patch slot 8 can take over the request building, receiving the result text.
            if (!PatchProxy.applyVoidOneRefs(qrCodeResult, qRCodeProcessV2Presenter, QRCodeProcessV2Presenter.class, "8")) {
                ScanParamsBuilder scanParamsBuilder = new ScanParamsBuilder();
                // The flag must be set, or ScanMaskConsumer would dismiss instead of show. An empty
                // result text leads to the toast path.
                scanParamsBuilder.setFlagEnabled(true);
                scanParamsBuilder.setTag(qrCodeResult);
                qRCodeProcessV2Presenter.maskSubject.onNext(scanParamsBuilder);
            }
        }
    }
}
