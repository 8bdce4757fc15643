/*
 * Answers the page's call by asking the bridge for permission with the page's params and a
 * PageVerifyCallback that carries the call's whole context.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** component.verifyRealNameInfo: a WeBank face check of the page's inputs, through the bridge. */
public class VerifyRealNameInfoFunction extends FaceRecognitionFunction {
    public VerifyRealNameInfoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        // params goes both to the request and into the callback, so the callback sees the same
        // inputs the request was made with.
        bridge.requestPermission(activity, params, new PageVerifyCallback(webView, params, activity, callback));
    }
}
