/*
 * Maps integer codes from the page lifecycle subject to scanner actions, but only while the
 * fragment's scan is active. Code 4 calls startScan, 5 calls stopScan, 7 tears the scanner down,
 * and any other code is ignored.
 */
package app.qrcode.scan;

import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

import io.reactivex.functions.Consumer;
import app.qrcode3.KBarDetector;

public final class ScanLifecycleConsumer implements Consumer {
    public final QRCodeScanPresenter presenter;

    public ScanLifecycleConsumer(QRCodeScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object bool) {
        QRCodeScanPresenter presenter = this.presenter;
        Integer num = (Integer) bool;
        if (presenter.fragment.isScanActive()) {
            if (num.intValue() == 4) {
                presenter.startScan();
            } else if (num.intValue() == 5) {
                presenter.stopScan();
            } else if (num.intValue() == 7) {
                QRCodeScanManager scanner = presenter.scanner;
                if (!PatchProxy.applyVoid(scanner, QRCodeScanManager.class, "10")) {
                    scanner.logMessage("onDestroy");
                    // Tear-down order matters here. The executor is shut down first. The detector
                    // is released only when it exists and is initialized. The preview and both
                    // listeners are cleared last, so the scanner keeps no view or callback
                    // references.
                    scanner.kbarExecutor.shutdown();
                    KBarDetector detector = scanner.scanContext;
                    if (detector != null && detector.isInitialized()) {
                        scanner.scanContext.release();
                        scanner.scanContext = null;
                    }
                    scanner.preview = null;
                    scanner.listener = null;
                    scanner.resultListener = null;
                }
            }
        }
    }
}
