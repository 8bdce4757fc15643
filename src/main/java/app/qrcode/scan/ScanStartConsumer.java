/*
 * When the resource load reports true, starts detection with the detect config and emits the
 * scan-active flag. Detection therefore starts even on an inactive page, but spotting only follows
 * when the scan is active; false is ignored.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;
import scanlog.QrScanConfig;

public final class ScanStartConsumer implements Consumer {
    public final QRCodeScanPresenter presenter;

    public ScanStartConsumer(QRCodeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object resourceResult) {
        QRCodeScanPresenter presenter = this.presenter;
        if (((Boolean) resourceResult).booleanValue()) {
            presenter.scanner.startScan(QrScanConfig.getDetectConfig());
            presenter.scannerSpoterSubject.onNext(presenter.fragment.isScanActive());
        }
    }
}
