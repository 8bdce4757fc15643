/*
 * Turns page-visibility Booleans into scanner control: true calls startScan and false calls
 * stopScan on the presenter, without checking whether the scan is active.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;

public final class ScanToggleConsumer implements Consumer {
    public final QRCodeScanPresenter presenter;

    public ScanToggleConsumer(QRCodeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object bool) {
        QRCodeScanPresenter presenter = this.presenter;
        if (((Boolean) bool).booleanValue()) {
            presenter.startScan();
        } else {
            presenter.stopScan();
        }
    }
}
