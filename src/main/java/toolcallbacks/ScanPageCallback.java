package toolcallbacks;

import android.app.Activity;
import android.content.Intent;

import bridgebeans.ScanCodeResult;
import bridgecore.BridgeCallback;
import callback.ActivityResultListener;

/**
 * Hands the scan page's result to the page that called tool.scanCode: result 1 with the scanned
 * text (extra scan_result), 0 when the page closed without one.
 */
public class ScanPageCallback implements ActivityResultListener {
    private final ScanCodeResult scanResult;
    private final BridgeCallback<ScanCodeResult> callback;

    public ScanPageCallback(ScanCodeResult scanResult, BridgeCallback<ScanCodeResult> callback) {
        this.scanResult = scanResult;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String text = data == null ? null : data.getStringExtra("scan_result");
        if (resultCode == Activity.RESULT_OK && text != null) {
            scanResult.mResult = 1;
            scanResult.mScanResult = text;
        } else {
            scanResult.mResult = 0;
        }
        callback.onSuccess(scanResult);
    }
}
