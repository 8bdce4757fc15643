package face.verify;

import androidx.annotation.NonNull;

import model.FaceResultMessage;
import model.NFCResult;
import yodautil.GsonUtil;

public interface ResultReceiverCallback {
    /**
     * Receives each result message; the message is declared non-null.
     */
    void onReceive(@NonNull FaceResultMessage message);

    /** An NFC read's progress reaches the page as an "nfc" message with the result as JSON. */
    default void onResult(NFCResult result) {
        onReceive(new FaceResultMessage("nfc", GsonUtil.toJson(result)));
    }
}
