/*
 * Passes the page's raw params to the bridge's requestAuth for the host activity. A
 * PageVerifyCallback answers later: on a success or an error it fires the page's named callback
 * from the params and also answers this bridge call.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** component.aliyunVerifyRealNameInfo: an Aliyun face check of the page's certify id, through the bridge. */
public class AliyunVerifyRealNameInfoFunction extends FaceRecognitionFunction {
    public AliyunVerifyRealNameInfoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        bridge.requestAuth(activity, params, new PageVerifyCallback(webView, params, activity, callback));
    }
}
