/*
 * On run, this reads the screen that ActivityHelper tracks as current and checks the params. It
 * then builds a web view intent from the url and title, hands it to WebViewLauncher, and answers
 * success.
 */
package post.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;

import java.io.Serializable;

import bridgeapi.OpenPageParams;
import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;

/**
 * Opens the page's link in the app's web container from the current screen, as the common bridge's
 * loadUrl does; error -1 without a screen or a link.
 */
public class OpenPageTask implements Runnable {
    public final OpenPageParams params;
    public final BridgeCallback<Serializable> callback;

    public OpenPageTask(OpenPageParams params, BridgeCallback<Serializable> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        Activity activity = ActivityHelper.tracker.getCurrent();
        // Null params are rejected too, and then the message is "url is empty", since only a
        // missing activity gets its own message.
        if (activity == null || params == null || TextUtils.isEmpty(params.mUrl)) {
            if (callback != null) {
                callback.onError(-1, activity == null ? "activity is null" : "url is empty", null);
            }
            return;
        }
        WebViewLauncher.open(activity, new KwaiYodaWebViewActivity.IntentBuilder(activity,
                new LaunchModel.Builder(params.mUrl).setTitle(params.mTitle).build()).build());
        // Success is sent as soon as WebViewLauncher.open returns.
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }
}
