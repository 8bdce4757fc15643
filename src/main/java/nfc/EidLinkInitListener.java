package nfc;

import android.app.Activity;

import com.eidlink.idocr.sdk.listener.OnEidInitListener;

import face.verify.ResultReceiverCallback;
import facerecognition.bridge.FaceRecognitionLog;
import model.FaceResultMessage;
import model.JsNFCInfoParams;
import model.NFCResult;
import yodautil.GsonUtil;

/**
 * Answers the page once the NFC reader is set up: progress 1 when the card can be read, progress
 * 2 with the reader's code when it cannot; a read that starts is told to the start listener.
 */
public class EidLinkInitListener implements OnEidInitListener {
    public final NFCVerifyChecker checker;
    public final Activity activity;
    public final ResultReceiverCallback callback;
    public final JsNFCInfoParams params;

    public EidLinkInitListener(NFCVerifyChecker checker, Activity activity, ResultReceiverCallback callback, JsNFCInfoParams params) {
        this.checker = checker;
        this.activity = activity;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onSuccess() {
        NFCResult result = new NFCResult();
        result.progress = 1;
        callback.onResult(result);
        if (NFCVerifyChecker.sOnNFCStartListener != null) {
            NFCVerifyChecker.sOnNFCStartListener.accept(new FaceResultMessage("startNFC", GsonUtil.toJson(result)));
        }
    }

    @Override
    public void onFailed(int code) {
        NFCResult result = new NFCResult();
        result.progress = 2;
        result.errorMessage = "init failed: " + code;
        callback.onResult(result);
        FaceRecognitionLog.logDebug("NFCVerifyChecker init failed " + code + " after "
                + (System.currentTimeMillis() - NFCVerifyChecker.sStartTime) + " ms");
    }
}
