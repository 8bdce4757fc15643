/*
 * Parses the page's JSON params and builds an smsto: intent for phoneNumber with content as the
 * SMS body. It starts the intent from the host activity, so the user sends the message themselves.
 */
package jsfunction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;

/**
 * Kwai.sendVerifySMS: the user sends the verify code to the service number; the message app
 * opens with the page's number and text filled in.
 */
public class SendVerifySMSFunction extends FaceRecognitionFunction {
    public SendVerifySMSFunction(Activity activity, VerifyTimingTracker tracker) {
        super(activity, null, null, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        JSONObject request;
        try {
            request = new JSONObject(params);
        } catch (JSONException | NullPointerException e) {
            // Params that are not a JSON object answer -1 before any intent is built.
            callback.onError(-1, "invalid params");
            return;
        }
        String phone = request.optString("phoneNumber");
        // optString yields an empty string for a missing key, so a missing phoneNumber ends here;
        // a missing content only leaves the body empty.
        if (TextUtils.isEmpty(phone)) {
            callback.onError(-1, "phoneNumber is empty");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", request.optString("content"));
        try {
            activity.startActivity(intent);
            callback.onSuccess(null);
        } catch (ActivityNotFoundException e) {
            // -2 sets a device with no app for smsto: apart from bad params (-1), and no success
            // answer is sent in that case.
            callback.onError(-2, "no messaging app");
        }
    }
}
