package facecore;

import com.dtf.face.WorkState;
import com.dtf.face.network.model.OCRInfo;

/**
 * Stand-in for the vendor face SDK's result channel: keeps the verification's state, the captured
 * OCR data and the last result code and message (no verification server here).
 */
public class ToygerResultReporter {
    private static final ToygerResultReporter INSTANCE = new ToygerResultReporter();

    /** What the OCR step captured. */
    public static class FaceResult {
        public byte[] frontImage;
        public byte[] backImage;
        public OCRInfo ocrInfo;
    }

    public final FaceResult faceResult = new FaceResult();
    public WorkState workState;
    public String resultCode;
    public String resultMessage;

    public static ToygerResultReporter getInstance() {
        return INSTANCE;
    }

    public void updateWorkState(WorkState state) {
        workState = state;
    }

    public void reportResult(String code, String message) {
        resultCode = code;
        resultMessage = message;
    }

    public void sendResponse(String code, String message) {
        reportResult(code, message);
    }
}
