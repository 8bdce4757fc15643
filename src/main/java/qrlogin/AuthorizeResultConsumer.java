/*
 * Consumer for a successful authorization response: it hides the progress, sets RESULT_OK and
 * finishes the activity. Its static hideProgress is also used by this package's error and
 * completion handlers.
 */
package qrlogin;

import android.app.Activity;

import app.krn.data.BaseResponse;

import com.velbeno.plugin.qrcode.AuthorizationActivity;

import io.reactivex.functions.Consumer;

/**
 * A confirmed login ends the page with RESULT_OK.
 */
public final class AuthorizeResultConsumer implements Consumer<BaseResponse> {
    public final AuthorizationActivity activity;

    public AuthorizeResultConsumer(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BaseResponse response) {
        hideProgress(activity);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    static void hideProgress(AuthorizationActivity activity) {
        // Null when no progress is shown, and then nothing is dismissed.
        if (activity.progressFragment != null) {
            activity.progressFragment.dismissAllowingStateLoss();
        }
    }
}
