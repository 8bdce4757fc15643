/*
 * Parses the page's JSON params and starts the FaceRecognitionManager singleton in this object's
 * fixed mode. The page gets the result map once the check reaches onFinish. The three subclasses
 * differ only in the mode they pass to the constructor.
 */
package jsfunction;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.facerecognition.FaceRecognitionActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionCallback;
import facerecognition.bridge.FaceRecognitionManager;

/**
 * A local biometric check the page asks for with its bizType and token (mode 1 enables, 2
 * evaluates, 3 disables). The outcome goes to the screen's bridge and answers the page with the
 * result map.
 */
public class BiometryFunction extends FaceRecognitionFunction {
    /**
     * Set by each subclass: 1 in EnableLocalBiometryFunction, 2 in EvaluateBiometryFunction and 3
     * in DisableLocalBiometryFunction.
     */
    public final int mode;

    public BiometryFunction(Activity activity, VerifyTimingTracker tracker, int mode) {
        super(activity, null, null, tracker);
        this.mode = mode;
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, final BridgeCallback<Object> callback) {
        JSONObject request;
        try {
            request = new JSONObject(params);
        } catch (JSONException | NullPointerException e) {
            callback.onError(-1, "invalid params");
            return;
        }
        String bizType = request.optString("bizType");
        FaceRecognitionManager manager = FaceRecognitionManager.getInstance();
        // The host activity must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentActivity host = (FragmentActivity) activity;
        // If the page omits bizType or token, optString passes an empty string; cancelable
        // defaults to true.
        manager.start(bizType, request.optString("token"), mode, host,
                new FaceRecognitionCallback(manager, bizType, host, mode, request.optBoolean("cancelable", true),
                        FaceRecognitionActivity.sBridge, tracker) {
                    @Override
                    public void onFinish(HashMap<String, String> result) {
                        // The superclass's onFinish runs first, and then the same map answers the
                        // page.
                        super.onFinish(result);
                        callback.onSuccess(result);
                    }
                });
    }
}
