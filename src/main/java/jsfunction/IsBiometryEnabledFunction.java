/*
 * Reads the token from the page's JSON params and answers with BiometricHelper's verdict on it. No
 * activity, web view or bridge is used, so only the tracker is passed up.
 */
package jsfunction;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

import biometric.BiometricHelper;
import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;

/** Kwai.IsBiometryEnabled: whether the local biometric check is on for the page's token. */
public class IsBiometryEnabledFunction extends FaceRecognitionFunction {
    public IsBiometryEnabledFunction(VerifyTimingTracker tracker) {
        super(null, null, null, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        try {
            // If the token is missing, optString passes an empty string; params that are not JSON
            // answer -1.
            callback.onSuccess(BiometricHelper.isLocalAuthenticationEnabled(new JSONObject(params).optString("token")));
        } catch (JSONException | NullPointerException e) {
            callback.onError(-1, "invalid params");
        }
    }
}
