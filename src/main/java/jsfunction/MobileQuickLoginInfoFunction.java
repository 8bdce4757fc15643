/*
 * Has the bridge launch the host's one-key login flow from the activity and answers through a
 * PageResultListener. The tracker holds the call pending until the host reports a failure, a
 * result or a message.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** Kwai.mobileQuickLoginInfo: the carrier's one-key login info of this phone, from the host. */
public class MobileQuickLoginInfoFunction extends FaceRecognitionFunction {
    public MobileQuickLoginInfoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        bridge.launch(activity, new PageResultListener(callback));
    }
}
