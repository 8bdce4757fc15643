package qrlogin;

import com.velbeno.plugin.qrcode.AuthorizationActivity;

import io.reactivex.functions.Consumer;

/**
 * A failed confirmation hides the progress and leaves the page open.
 */
public final class AuthorizeErrorHandler implements Consumer<Throwable> {
    public final AuthorizationActivity activity;

    public AuthorizeErrorHandler(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        AuthorizeResultConsumer.hideProgress(activity);
    }
}
