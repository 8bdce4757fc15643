/*
 * Adapts the face SDK's success and failure answers to a VerifyCallback. Each answer becomes a new
 * VerifyResult tagged "KSFace", carrying the business name and token from params. It then goes to
 * verifyCallback with SystemClock.elapsedRealtime() as its time.
 */
package ksface;

import android.os.SystemClock;

import face.verify.VerifyCallback;
import ksverify.FaceVerifyResultCallback;
import ksverifymodel.FaceVerifyParams;
import model.VerifyResult;

/** Turns the in-house face SDK's answer into a verify result of type "KSFace" for the page's callback. */
public class KSFaceVerifyCallback implements FaceVerifyResultCallback {
    public final VerifyCallback verifyCallback;
    public final FaceVerifyParams params;

    public KSFaceVerifyCallback(VerifyCallback verifyCallback, FaceVerifyParams params) {
        this.verifyCallback = verifyCallback;
        this.params = params;
    }

    @Override
    public void onSuccess(String result) {
        VerifyResult verifyResult = newResult();
        // Success uses status code 1 and passes the SDK's result string through as otherInfo.
        verifyResult.statusCode = 1;
        verifyResult.otherInfo = result;
        verifyCallback.onVerifySuccess(verifyResult, SystemClock.elapsedRealtime());
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        VerifyResult verifyResult = newResult();
        // The SDK's code serves as the status code, as the errorCode text and as the first
        // callback argument; for example, code 5 gives statusCode 5 and errorCode "5".
        verifyResult.statusCode = errorCode;
        verifyResult.errorCode = String.valueOf(errorCode);
        verifyResult.errorReason = errorMessage;
        verifyCallback.onVerifyError(errorCode, verifyResult, SystemClock.elapsedRealtime());
    }

    private VerifyResult newResult() {
        VerifyResult verifyResult = new VerifyResult();
        verifyResult.sdkType = "KSFace";
        verifyResult.bizType = params.bizName;
        verifyResult.token = params.verifyToken;
        return verifyResult;
    }
}
