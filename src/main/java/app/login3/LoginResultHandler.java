/*
 * Shared success consumer that stores whether an ApiResult succeeded as LoginHelper's cached login
 * state.
 */
package app.login3;

import app.login2.ApiResult;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class LoginResultHandler<T> implements Consumer {
    public static final LoginResultHandler INSTANCE = new LoginResultHandler<>();

    @Override
    public void accept(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (!PatchProxy.applyVoidOneRefs(apiResult, this, LoginResultHandler.class, "1")) {
            // A null ApiResult would throw here, since isSuccess is called without a check.
            LoginHelper.INSTANCE.cacheLoginState(apiResult.isSuccess());
        }
    }
}
