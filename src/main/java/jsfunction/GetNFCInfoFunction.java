/*
 * Registers a PageResultListener with the bridge's onEventReceived and answers nothing itself. The
 * call stays pending in the tracker until the host reports through the listener, which forwards a
 * failure as onError and a result or message as onSuccess.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** Kwai.getNFCInfo: the page hears when an NFC card read starts. */
public class GetNFCInfoFunction extends FaceRecognitionFunction {
    public GetNFCInfoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        bridge.onEventReceived(new PageResultListener(callback));
    }
}
