package nfc;

import com.eidlink.idocr.sdk.listener.OnGetEidLogListener;

import facerecognition.bridge.FaceRecognitionLog;

/** Writes the NFC reader's log lines to the face recognition log. */
public class EidLogCallback implements OnGetEidLogListener {
    public final NFCVerifyChecker checker;

    public EidLogCallback(NFCVerifyChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onGetLog(String log) {
        FaceRecognitionLog.logDebug("eid log: " + log);
    }
}
