/*
 * Runnable that applies one batch of decode results to a QR scan manager. It does nothing once
 * spotActive is false. If there is no listener or no result, or the first result did not decode,
 * it asks for another preview frame. Otherwise it stores the first result, passes it to the
 * listener and cancels the manager's timers. Only index 0 is read.
 */
package app.qrscan;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

import com.velbeno.utility.Log;

public final class DecodeResultHandler implements Runnable {
    public final QRCodeScanManager box;
    public final DecodeRet[]             results;
    public DecodeResultHandler(QRCodeScanManager box, DecodeRet[] results) {
        super();
        this.box      = box;
        this.results = results;
    }
    @Override
    public final void run() {
        QRCodeScanManager box = this.box;
        DecodeRet[] ret        = results;
        if (!box.spotActive) {
            return;
        }
        if (box.listener == null || ret == null || ret.length < 1) {
            Log.error("QRCodeScanManager", "QrCode ret scan failed");
            box.requestPreviewFrame();
        } else {
            // The first result is stored as lastResult before its status is checked, so a failed
            // decode is recorded too.
            box.lastResult = ret[0];

            if (ret[0].getDecodeStatus() == DecodeRet.DecodeStatus.DECODE_SUCCESS) {
                Log.info("QRCodeScanManager", "QrCode ret scan succeed, isDetected: " + ret[0].getDetectFlag());
                try {
                    box.listener.onDecodeResult(ret[0]);
                    // Timers are cancelled only if onDecodeResult returns normally; an exception
                    // there skips the cancel and is swallowed.
                    box.cancelTimers();
                } catch (Exception igeonre) {
                }
            } else {
                Log.error("QRCodeScanManager", "QrCode ret scan failed");
                box.requestPreviewFrame();
            }
        }
    }
}
