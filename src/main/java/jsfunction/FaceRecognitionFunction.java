package jsfunction;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;
import yodafunction.FunctionExecutor;

/**
 * A function that the face recognition page calls. Each call counts as a pending request of the
 * timing tracker until it answers; the answer is recorded under the function's name.
 */
public abstract class FaceRecognitionFunction implements FunctionExecutor {
    public final Activity activity;
    public final YodaBaseWebView webView;
    public final FaceRecognitionBridge bridge;
    public final VerifyTimingTracker tracker;

    public FaceRecognitionFunction(Activity activity, YodaBaseWebView webView, FaceRecognitionBridge bridge, VerifyTimingTracker tracker) {
        this.activity = activity;
        this.webView = webView;
        this.bridge = bridge;
        this.tracker = tracker;
    }

    public abstract void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback);

    @Override
    public void execute(YodaBaseWebView webView, String params, final BridgeCallback<Object> callback) {
        tracker.markRequestStart();
        final String name = getClass().getSimpleName();
        handle(webView, params, new BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                tracker.recordBridgeResult(name, "success");
                callback.onSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                tracker.recordBridgeResult(name, errorCode + ": " + errorMessage);
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /** The page's named result callback in the params, or null. */
    public static String callbackOf(String params) {
        try {
            return new JSONObject(params).optString("callback", null);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
