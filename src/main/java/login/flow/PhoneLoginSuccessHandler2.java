/*
 * Handles each successful loginByOldEmail response. It flags a new third-party user, sets login
 * source 9 and saves the response through the PhoneLoginHandler's LoginHelper. The source is set
 * before the save so the response is stored with it.
 */
package login.flow;

import loginmodel.LoginResponse;

public final class PhoneLoginSuccessHandler2 implements io.reactivex.functions.Consumer {
    public final PhoneLoginHandler handler;

    public PhoneLoginSuccessHandler2(PhoneLoginHandler phoneLoginHandler) {
        this.handler = phoneLoginHandler;
    }

    @Override
    public final void accept(Object object) {
        PhoneLoginHandler handler = this.handler;
        LoginResponse loginResponse = (LoginResponse) object;
        handler.recorder.markNewThirdPartyUser(loginResponse);
        loginResponse.mLoginSource = 9;
        handler.recorder.saveLoginResponse(loginResponse);
    }
}
