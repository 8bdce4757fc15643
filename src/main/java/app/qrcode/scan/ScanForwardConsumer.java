/*
 * Forwards each torch-status Boolean from the host into the scanner-spot subject, but only while
 * the fragment's scan is active; otherwise the value is dropped.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;

public final class ScanForwardConsumer implements Consumer {
    public final QRCodeScanPresenter presenter;

    public ScanForwardConsumer(QRCodeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object bool) {
        QRCodeScanPresenter presenter = this.presenter;
        if (presenter.fragment.isScanActive()) {
            presenter.scannerSpoterSubject.onNext((Boolean) bool);
        }
    }
}
