/*
 * Forwards each Boolean from the init stream to QRCodeScanInitPresenter.handleSyncInitResult;
 * ScanErrorConsumer calls the same method with false when that stream fails.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;

public final class CameraStateConsumer implements Consumer {
    public final QRCodeScanInitPresenter presenter;

    public CameraStateConsumer(QRCodeScanInitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object resourceResult) {
        this.presenter.handleSyncInitResult((Boolean) resourceResult);
    }
}
