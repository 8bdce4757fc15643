/*
 * Answers the page at once with what the bridge's getUrl returns for the host activity. It never
 * calls onError, so execute in FaceRecognitionFunction always records this call under the class
 * name as a success.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** component.aliyunIdentityManagerGetMetaInfo: the device meta info that an Aliyun check starts from. */
public class AliyunGetMetaInfoFunction extends FaceRecognitionFunction {
    public AliyunGetMetaInfoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        callback.onSuccess(bridge.getUrl(activity));
    }
}
