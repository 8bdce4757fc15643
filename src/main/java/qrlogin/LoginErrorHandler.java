/*
 * Error consumer for the scan request: it hides the progress, then closes the activity with the
 * same result code that CancelClickListener uses, so the caller sees no login.
 */
package qrlogin;

import com.velbeno.plugin.qrcode.AuthorizationActivity;

import io.reactivex.functions.Consumer;

/**
 * A token that cannot be scanned ends the page with RESULT_CODE_NONE.
 */
public final class LoginErrorHandler implements Consumer<Throwable> {
    public final AuthorizationActivity activity;

    public LoginErrorHandler(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        AuthorizeResultConsumer.hideProgress(activity);
        // Set before finish so that the caller receives this code.
        activity.setResult(AuthorizationActivity.RESULT_CODE_NONE);
        activity.finish();
    }
}
