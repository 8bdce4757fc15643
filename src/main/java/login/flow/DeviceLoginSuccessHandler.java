/*
 * Records each successful verifyMobileLoginCode response through the handler's LoginHelper: it
 * marks new third-party users, sets login source 15, then saves the response.
 */
package login.flow;

import loginmodel.LoginResponse;

public final class DeviceLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final DeviceLoginHandler handler;

    public DeviceLoginSuccessHandler(DeviceLoginHandler deviceLoginHandler) {
        this.handler = deviceLoginHandler;
    }

    @Override
    public final void accept(Object object) {
        DeviceLoginHandler handler = this.handler;
        LoginResponse loginResponse = (LoginResponse) object;
        handler.recorder.markNewThirdPartyUser(loginResponse);
        // Set before saveLoginResponse so the response is saved with source 15.
        loginResponse.mLoginSource = 15;
        handler.recorder.saveLoginResponse(loginResponse);
    }
}
