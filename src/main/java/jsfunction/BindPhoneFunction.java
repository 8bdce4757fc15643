/*
 * Hands the activity, web view and raw params to the bridge's bindCallback and answers later
 * through a PageResultListener. A host failure becomes onError with its own code, and a result or
 * message becomes onSuccess.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** Kwai.bindPhone: the host binds a phone number for the page. */
public class BindPhoneFunction extends FaceRecognitionFunction {
    public BindPhoneFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        bridge.bindCallback(activity, webView, params, new PageResultListener(callback));
    }
}
