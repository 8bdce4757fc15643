/*
 * Reads url from the page's JSON params and opens it from the host activity with
 * KwaiYodaWebViewActivity.launch, then answers null.
 */
package jsfunction;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import bridgecore.BridgeCallback;
import face.verify.VerifyTimingTracker;

/** webview.openKSWebView: opens the page's url in the app's own web screen. */
public class OpenKSWebViewFunction extends FaceRecognitionFunction {
    public OpenKSWebViewFunction(Activity activity, VerifyTimingTracker tracker) {
        super(activity, null, null, tracker);
    }

    @Override
    public void handle(YodaBaseWebView webView, String params, BridgeCallback<Object> callback) {
        String url;
        try {
            url = new JSONObject(params).optString("url");
        } catch (JSONException | NullPointerException e) {
            // Params that don't parse reach the same empty-url error as a missing key, so both
            // answer -1 "url is empty".
            url = null;
        }
        if (TextUtils.isEmpty(url)) {
            callback.onError(-1, "url is empty");
            return;
        }
        KwaiYodaWebViewActivity.launch(activity, url);
        // Success only means the screen was asked to open; nothing waits for it.
        callback.onSuccess(null);
    }
}
