/*
 * Error path of the init stream: any throwable counts as a failed init, so handleSyncInitResult
 * receives false and the throwable itself is dropped.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;

public final class ScanErrorConsumer implements Consumer {
    public final QRCodeScanInitPresenter presenter;

    public ScanErrorConsumer(QRCodeScanInitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        this.presenter.handleSyncInitResult(false);
    }
}
