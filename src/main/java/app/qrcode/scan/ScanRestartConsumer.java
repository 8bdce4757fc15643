/*
 * On each scan-result event from the host, restarts detection with the current detect config and
 * signals spotting on, only while the fragment's scan is active. The event value itself is
 * ignored.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;
import scanlog.QrScanConfig;

public final class ScanRestartConsumer implements Consumer {
    public final QRCodeScanPresenter presenter;

    public ScanRestartConsumer(QRCodeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        QRCodeScanPresenter presenter = this.presenter;
        if (presenter.fragment.isScanActive()) {
            presenter.scanner.startScan(QrScanConfig.getDetectConfig());
            presenter.scannerSpoterSubject.onNext(Boolean.TRUE);
        }
    }
}
