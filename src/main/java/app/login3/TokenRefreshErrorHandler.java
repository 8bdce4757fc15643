/*
 * Error consumer for a token refresh. accept delegates to handleError, which reports a fixed
 * re-login message to the callback given at construction.
 */
package app.login3;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import callback.LoginResultCallback;
import callback.ResultNotifier;

public final class TokenRefreshErrorHandler<T> implements Consumer {

    public final LoginResultCallback callback;

    public TokenRefreshErrorHandler(LoginResultCallback callback) {

        this.callback = callback;
    }

    /**
     * Unless the hook handles the call, the callback is always notified, whatever the throwable
     * is.
     */
    public final void handleError(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, TokenRefreshErrorHandler.class, "1")) {
            return;
        }
        final LoginResultCallback callback = this.callback;
        new StringBuilder("refreshTokenWithInfo: throwable: ").append(throwable);
        // The throwable's own message is not passed on; the callback receives the fixed text with
        // code 2.
        ResultNotifier.notifyFailure(callback, "账号登录已失效，请重新登录", null, 2, null);
    }

    @Override
    public void accept(Object obj) {
        handleError((Throwable) obj);
    }
}
