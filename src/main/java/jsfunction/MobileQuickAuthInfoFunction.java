/*
 * Gets the authorisation intent from the bridge, puts a one-shot result listener on the host
 * FaceRecognitionActivity and starts the intent for a result under REQUEST_CODE. The listener then
 * turns the returned data into the page's answer.
 */
package jsfunction;

import android.app.Activity;
import android.content.Intent;

import com.kwai.middleware.facerecognition.FaceRecognitionActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

/**
 * Kwai.mobileQuickAuthInfo: runs the host's carrier authorisation screen and answers the page with
 * the result the bridge reads from it; a host without one answers an error.
 */
public class MobileQuickAuthInfoFunction extends FaceRecognitionFunction {
    /**
     * Results under any other request code pass the listener by, so this value must differ from
     * the host's other request codes.
     */
    public static final int REQUEST_CODE = 4;

    public MobileQuickAuthInfoFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        super(activity, webView, bridge, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, final BridgeCallback<Object> callback) {
        Intent intent = bridge.getIntent();
        if (intent == null) {
            callback.onError(-1, "quick auth is not available");
            return;
        }
        ((FaceRecognitionActivity) activity).resultListener = (requestCode, resultCode, data) -> {
            // The listener clears itself before it answers, so it answers once. Setting it
            // replaces any listener already on the activity.
            if (requestCode == REQUEST_CODE) {
                ((FaceRecognitionActivity) activity).resultListener = null;
                callback.onSuccess(bridge.parseResult(data));
            }
        };
        // The activity must be a FaceRecognitionActivity, or the cast above throws before the
        // intent starts.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
