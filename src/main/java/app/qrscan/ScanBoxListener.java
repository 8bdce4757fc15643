package app.qrscan;

import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;
import com.velbeno.plugin.qrcode.api.weight.ScanStateMonitor;

/**
 * Forwards state changes to the scan manager's listener while no zoom animation runs.
 */
public final class ScanBoxListener implements ScanStateMonitor.StateListener {
    public final QRCodeScanManager owner;
    public ScanBoxListener(QRCodeScanManager scanBox) {
        super();
        owner = scanBox;
    }
    @Override
    public final void onStateChanged(boolean hasTouch) {
        QRCodeScanManager box = owner;
        // While a zoom animation runs, touch changes are dropped, not queued; with no listener
        // they are dropped too.
        if (box.listener != null && !box.isFocusing) {
            box.listener.onBlurChanged(hasTouch);
        }
    }
}
