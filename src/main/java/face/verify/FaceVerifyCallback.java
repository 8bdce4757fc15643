/*
 * Passes face-verification outcomes back to a web page through FaceRecognitionJsBridge. On success
 * it sends a fresh VerifyRequest, and on error it sends a VerifyErrorInfo built from the result.
 * Both paths then write the total cost and the web view state onto the result and log it as a
 * detail event. Bridge calls always run on the main thread, and are routed through the activity
 * when the caller is on another thread.
 */
package face.verify;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.kuaishou.webkit.WebView;
import com.kwai.middleware.facerecognition.FaceRecognitionJsBridge;

import androidx.annotation.NonNull;

import report.FaceReporter;

import model.VerifyErrorInfo;
import model.VerifyRequest;
import model.VerifyResult;

import webview.WebViewWrapper;

public class FaceVerifyCallback implements VerifyCallback {
    public WebView webView;
    public String url;
    public Activity activity;
    /**
     * Set when the object is built, so the total cost counts from construction rather than from
     * when verification began.
     */
    public long startTime = SystemClock.elapsedRealtime();

    @Override
    public void onVerifySuccess(@NonNull VerifyResult verifyResult, long startTime) {
        sendVerifyRequest();
        fillTotalCost(verifyResult, startTime);
        FaceReporter.logEvent("VERIFY_FACE_DETECTION_DETAILS", verifyResult);
    }

    @Override
    public void onVerifyError(int errorType, @NonNull VerifyResult verifyResult, long endTime) {
        // For sdkType "Aliyun" the reason comes from errorReason, and for any other type from
        // errorCode; sdkType must be non-null or the equals call throws.
        String reason = verifyResult.sdkType.equals("Aliyun") ? verifyResult.errorReason : verifyResult.errorCode;
        VerifyErrorInfo errorInfo = new VerifyErrorInfo(verifyResult.statusCode, verifyResult.otherInfo, reason);
        sendVerifyRequest(errorInfo);
        fillTotalCost(verifyResult, endTime);
        FaceReporter.logEvent("VERIFY_FACE_DETECTION_DETAILS", verifyResult);
    }

    public FaceVerifyCallback(WebView webView, String url, Activity activity){
        this.webView = webView;
        this.url = url;
        this.activity = activity;
    }
    // The web page callback has to be invoked on the main thread.
    private void sendVerifyRequest(VerifyErrorInfo verifyErrorInfo) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FaceRecognitionJsBridge.invokeCallback(webView, url, verifyErrorInfo);
        } else {
            // Off the main thread, runOnUiThread posts the call, so the page is notified after
            // this method returns.
            activity.runOnUiThread(() -> FaceRecognitionJsBridge.invokeCallback(webView, url, verifyErrorInfo));
        }
    }
    @Override
    public void sendVerifyRequest(){
        // Like the error variant, this calls the bridge on the main thread.
        VerifyRequest verifyRequest = new VerifyRequest();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FaceRecognitionJsBridge.invokeCallback(webView, url, verifyRequest);
        } else {
            activity.runOnUiThread(() -> FaceRecognitionJsBridge.invokeCallback(webView, url, verifyRequest));
        }
    };

    @Override
    public void onVerifyFailure(int errorType, String errorMsg){

    }

    /**
     * Passes the construction time and the given end time to setTotalCost. isWebviewDestroyed is
     * set only when the web view is a WebViewWrapper, and otherwise keeps the value the result
     * already had.
     */
    public final void fillTotalCost(@NonNull VerifyResult verifyResult, long endTime) {
        verifyResult.setTotalCost(startTime, endTime);
        if (webView instanceof WebViewWrapper){
            verifyResult.isWebviewDestroyed = ((WebViewWrapper) webView).destroyed;
        }
    }


}
