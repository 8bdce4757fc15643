package app.qrcode.capture;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultListener;

/**
 * The result of the ZXing capture page opened as a fallback: a scan (RESULT_OK, "scan_result")
 * becomes the scan screen's own result and closes it; a cancel leaves the scan screen open.
 */
public final class CaptureResultCallback implements ActivityResultListener {
    public final Activity activity;

    public CaptureResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }
}
