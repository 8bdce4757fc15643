/*
 * A Runnable that sets the title of whichever activity the shared tracker reports as current. It
 * then answers the callback, if one was given.
 */
package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;

/** Sets the current screen's title; error -1 when there is no screen. */
public class SetTitleTask implements Runnable {
    public final String text;
    public final BridgeCallback<Serializable> callback;

    public SetTitleTask(String text, BridgeCallback<Serializable> callback) {
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void run() {
        Activity activity = ActivityHelper.tracker.getCurrent();
        if (activity == null) {
            if (callback != null) {
                callback.onError(-1, "activity is null", null);
            }
            return;
        }
        activity.setTitle(text);
        // A null callback is allowed on both paths: the title is still set, and only the answer is
        // skipped.
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }
}
