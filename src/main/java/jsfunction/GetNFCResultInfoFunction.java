/*
 * Parses the page's params into a VerifyResult with Gson, reports it through the bridge and
 * answers the page at once with null data.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;
import model.VerifyResult;
import yodautil.GsonUtil;

/** Kwai.getNFCResultInfo: the page hands the result of its NFC identity check to the host. */
public class GetNFCResultInfoFunction extends FaceRecognitionFunction {
    public GetNFCResultInfoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        VerifyResult result = GsonUtil.fromJson(params, VerifyResult.class);
        // A null parse result ends the call with -1 before anything reaches the bridge.
        if (result == null) {
            callback.onError(-1, "invalid params");
            return;
        }
        bridge.report(result);
        // This answer does not wait on report, so it only says that the result was handed over.
        callback.onSuccess(null);
    }
}
