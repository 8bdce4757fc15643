/*
 * Answers the page's call by attaching a PageResultListener around its callback to the bridge for
 * the activity; the web view and params are not used.
 */
package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/** Kwai.uploadCertVideo: the host records and uploads the certification video. */
public class UploadCertVideoFunction extends FaceRecognitionFunction {
    /**
     * Everything is passed up to FaceRecognitionFunction, from which handle reads bridge and
     * activity.
     */
    public UploadCertVideoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        bridge.attach(activity, new PageResultListener(callback));
    }
}
