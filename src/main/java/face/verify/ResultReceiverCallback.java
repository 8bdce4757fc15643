package face.verify;

import annotation.NonNull;

import model.FaceResultMessage;

public interface ResultReceiverCallback {
    /**
     * Receives each result message; the message is declared non-null.
     */
    void onReceive(@NonNull FaceResultMessage message);
}
