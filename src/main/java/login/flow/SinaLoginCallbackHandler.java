/*
 * Consumer that saves a LoginResponse with login source 8 through SinaLoginHandler's LoginHelper,
 * then hands the response to an optional LoginCallbackHolder.
 */
package login.flow;

import logincallback.LoginCallbackHolder;
import loginmodel.LoginResponse;

public final class SinaLoginCallbackHandler implements io.reactivex.functions.Consumer {
    public final SinaLoginHandler handler;
    public final LoginCallbackHolder callback;

    public SinaLoginCallbackHandler(SinaLoginHandler sinaLoginHandler, LoginCallbackHolder loginCallbackHolder) {
        this.handler = sinaLoginHandler;
        this.callback = loginCallbackHolder;
    }

    @Override
    public final void accept(Object object) {
        SinaLoginHandler handler = this.handler;
        LoginCallbackHolder callback = this.callback;
        LoginResponse loginResponse = (LoginResponse) object;
        // Unlike SinaLoginSuccessHandler, this writes no new-user flag; the source is set before
        // saving.
        loginResponse.mLoginSource = 8;
        handler.recorder.saveLoginResponse(loginResponse);
        // A null callback is allowed; the response is still saved.
        if (callback != null) {
            callback.onSuccess(loginResponse);
        }
    }
}
