/*
 * Consumer for a successful scan response: enabling the confirm button is its only effect, so the
 * progress and the activity's result are left as they were.
 */
package qrlogin;

import app.krn.data.BaseResponse;

import com.velbeno.plugin.qrcode.AuthorizationActivity;

import io.reactivex.functions.Consumer;

/**
 * A scanned token lets the user confirm.
 */
public final class LoginStateConsumer implements Consumer<BaseResponse> {
    public final AuthorizationActivity activity;

    public LoginStateConsumer(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BaseResponse response) {
        activity.confirmButton.setEnabled(true);
    }
}
