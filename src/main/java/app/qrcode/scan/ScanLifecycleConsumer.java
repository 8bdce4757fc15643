package app.qrcode.scan;

import com.kwai.robust.PatchProxy;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanner;

import io.reactivex.functions.Consumer;
import app.qrcode3.KBarDetector;

/**
 * Reacts to page lifecycle codes only while scanning is active: 4 starts scanning, 5 stops it, 7
 * tears the scanner down; other codes are ignored.
 */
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
                QRCodeScanner scanner = presenter.scanner;
                if (!PatchProxy.applyVoid(scanner, QRCodeScanner.class, "10")) {
                    scanner.logState("onDestroy");
                    // The executor is shut down before the detector is released; the detector is
                    // released only if initialized, and nulling it makes a repeat 7 skip the
                    // release.
                    scanner.executor.shutdown();
                    KBarDetector detector = scanner.detector;
                    if (detector != null && detector.isInitialized()) {
                        scanner.detector.release();
                        scanner.detector = null;
                    }
                    // References are dropped so the scanner holds no preview, listener or
                    // controller after teardown.
                    scanner.preview = null;
                    scanner.listener = null;
                    scanner.controller = null;
                }
            }
        }
    }
}
