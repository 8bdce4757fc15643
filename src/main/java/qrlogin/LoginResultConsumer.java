/*
 * Success consumer for the scan request, with the same body as LoginCompleteConsumer: the progress
 * is hidden and the activity stays open.
 */
package qrlogin;

import app.krn.data.BaseResponse;

import com.velbeno.plugin.qrcode.AuthorizationActivity;

import io.reactivex.functions.Consumer;

/**
 * The scan request answered: the progress goes away.
 */
public final class LoginResultConsumer implements Consumer<BaseResponse> {
    public final AuthorizationActivity activity;

    public LoginResultConsumer(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BaseResponse response) {
        // Does nothing when no progress fragment is set.
        AuthorizeResultConsumer.hideProgress(activity);
    }
}
