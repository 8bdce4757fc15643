/*
 * Answers the page's call by having the bridge bind the action for the activity, web view and
 * params, reporting back through a PageResultListener around the callback.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** Kwai.verifyThirdPartyLogin: the host checks a third-party login for the page. */
public class VerifyThirdPartyLoginFunction extends FaceRecognitionFunction {
    public VerifyThirdPartyLoginFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        // Unlike the certification video call, this one forwards the web view and the page's
        // params to the bridge.
        bridge.bindAction(activity, webView, params, new PageResultListener(callback));
    }
}
