package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgeapi.DialogParams;
import bridgecore.BridgeCallback;
import jsresult.BoolResult;

/**
 * Shows the page's title and text in the app's confirm dialog on the current screen; the page
 * learns which button was pressed (result true for confirm, false for cancel).
 */
public class ShowDialogTask implements Runnable {
    public final DialogParams params;
    public final BridgeCallback<Serializable> callback;

    public ShowDialogTask(DialogParams params, BridgeCallback<Serializable> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        Activity activity = ActivityHelper.tracker.getCurrent();
        if (activity == null || params == null) {
            if (callback != null) {
                callback.onError(-1, activity == null ? "activity is null" : "params is null", null);
            }
            return;
        }
        new app.webview3.ShowDialogTask(activity, params.mTitle, params.mContent,
                (dialog, view) -> answer(true), (dialog, view) -> answer(false)).run();
    }

    private void answer(boolean confirmed) {
        if (callback != null) {
            callback.onSuccess(new BoolResult(confirmed));
        }
    }
}
