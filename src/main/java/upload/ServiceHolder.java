package upload;

import com.kwai.sdk.kbar.qrdetection.UploadInfo;
import com.velbeno.utility.Log;

import app.qrcode3.KBarDetector;

/** The scanner's upload listener: logs how each frame upload of the detector ended. */
public class ServiceHolder implements KBarDetector.UploadListener {

    @Override
    public void onUploadSucceeded(UploadInfo upload) {
        Log.info("QRCodeScanManager", "kbar upload succeeded");
    }

    @Override
    public void onUploadFailed(UploadInfo upload) {
        Log.warn("QRCodeScanManager", "kbar upload failed");
    }
}
