/*
 * Checks the key, turns the JSON value into a string, logs the pair through AnalyticsReporter, and
 * then answers success.
 */
package post.bridge;

import android.text.TextUtils;

import java.io.Serializable;

import app.feed.log.AnalyticsReporter;
import bridgeapi.ReportParams;
import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;

/** Records the page's event in the app's analytics log as a custom event; error -1 without a key. */
public class ReportEventTask implements Runnable {
    public final ReportParams params;
    public final BridgeCallback<Serializable> callback;

    public ReportEventTask(ReportParams params, BridgeCallback<Serializable> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (params == null || TextUtils.isEmpty(params.mKey)) {
            if (callback != null) {
                callback.onError(-1, "event key is empty", null);
            }
            return;
        }
        // A JSON primitive gives its plain text, so the string "a" is logged as a without quotes.
        // An object such as {"n":1} is logged as its JSON text, and a missing value is logged as
        // null.
        String value = params.mValue == null ? null
                : params.mValue.isJsonPrimitive() ? params.mValue.getAsString() : params.mValue.toString();
        AnalyticsReporter.logCustomEvent(params.mKey, value);
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }
}
