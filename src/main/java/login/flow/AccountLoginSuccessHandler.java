/*
 * Runs on each successful quick-login response. It flags whether the user is new to a third-party
 * platform, stamps login source 10 and saves the response through the task's LoginHelper.
 */
package login.flow;

import loginmodel.LoginResponse;

public final class AccountLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final OneKeyLoginTask handler;

    public AccountLoginSuccessHandler(OneKeyLoginTask oneKeyLoginTask) {
        this.handler = oneKeyLoginTask;
    }

    @Override
    public final void accept(Object object) {
        OneKeyLoginTask handler = this.handler;
        LoginResponse loginResponse = (LoginResponse) object;
        handler.loginHelper.markNewThirdPartyUser(loginResponse);
        // Set before saveLoginResponse so the response is saved with source 10.
        loginResponse.mLoginSource = 10;
        handler.loginHelper.saveLoginResponse(loginResponse);
    }
}
