/*
 * Asks the bridge to load the check page with the activity, the web view, the raw params and the
 * named callback that callbackOf pulls from them (null if it is absent or the params don't parse).
 * PageVerifyCallback later answers both the named callback and this call.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** Kwai.KSVerifyRealNameInfo: an in-house face check of the page's verify token, through the bridge. */
public class KSVerifyRealNameInfoFunction extends FaceRecognitionFunction {
    public KSVerifyRealNameInfoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        bridge.loadPage(activity, webView, params, callbackOf(params), new PageVerifyCallback(webView, params, activity, callback));
    }
}
