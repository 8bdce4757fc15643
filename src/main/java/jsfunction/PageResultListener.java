/*
 * Adapts one bridge callback to the six listener interfaces the host's bridge uses, so any of them
 * can carry a page function's answer back. onFailure becomes onError with the same code and
 * message, onSuccess passes the result through, and accept and onReceive answer with only the
 * message's data field.
 */
package jsfunction;

import androidx.annotation.NonNull;
import bridgecore.BridgeCallback;
import face.verify.FaceResultCallback;
import face.verify.FaceResultListener;
import face.verify.ResultConsumer;
import face.verify.ResultNotifier;
import face.verify.ResultReceiverCallback;
import face.verify.VerifyResultListener;
import model.FaceResultMessage;

/** Hands the host's answer to a page function on to the bridge call: a message answers with its data. */
public class PageResultListener implements ResultNotifier, VerifyResultListener, FaceResultCallback, FaceResultListener,
        ResultConsumer, ResultReceiverCallback {
    /**
     * Usually the wrapper that execute in FaceRecognitionFunction builds, so each answer is also
     * recorded by the tracker.
     */
    public final BridgeCallback<Object> callback;

    public PageResultListener(BridgeCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, @NonNull String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void accept(@NonNull FaceResultMessage message) {
        callback.onSuccess(message.data);
    }

    @Override
    public void onReceive(@NonNull FaceResultMessage message) {
        callback.onSuccess(message.data);
    }
}
