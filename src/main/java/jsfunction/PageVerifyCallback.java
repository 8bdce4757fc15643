package jsfunction;

import android.app.Activity;

import com.kuaishou.webkit.WebView;

import androidx.annotation.NonNull;
import bridgecore.BridgeCallback;
import face.verify.FaceVerifyCallback;
import model.VerifyResult;

/**
 * A face check's outcome for the page: its named callback as FaceVerifyCallback tells it, and the
 * bridge call's own answer (the result on success, the status and reason on an error).
 */
public class PageVerifyCallback extends FaceVerifyCallback {
    public final BridgeCallback<Object> callback;

    public PageVerifyCallback(WebView webView, String params, Activity activity, BridgeCallback<Object> callback) {
        super(webView, FaceRecognitionFunction.callbackOf(params), activity);
        this.callback = callback;
    }

    @Override
    public void onVerifySuccess(@NonNull VerifyResult verifyResult, long endTime) {
        super.onVerifySuccess(verifyResult, endTime);
        callback.onSuccess(verifyResult);
    }

    @Override
    public void onVerifyError(int errorType, @NonNull VerifyResult verifyResult, long endTime) {
        super.onVerifyError(errorType, verifyResult, endTime);
        callback.onError(verifyResult.statusCode, "Aliyun".equals(verifyResult.sdkType) ? verifyResult.errorReason : verifyResult.errorCode);
    }

    @Override
    public void onVerifyFailure(int errorType, String errorMsg) {
        callback.onError(errorType, errorMsg);
    }
}
