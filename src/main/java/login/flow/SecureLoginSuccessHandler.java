/*
 * Applies a successful registerByMobile response. It flags a new third-party user, records the
 * current time as login time and saves the response with login source 16. It then copies the
 * response's skip-fill-user-info and skip-upload-contact flags into LoginConfig.
 */
package login.flow;

import loader.LoginConfig;
import device.DeviceInfo;
import loginmodel.LoginResponse;

public final class SecureLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final SecureLoginHandler handler;

    public SecureLoginSuccessHandler(SecureLoginHandler secureLoginHandler) {
        this.handler = secureLoginHandler;
    }

    @Override
    public final void accept(Object object) {
        SecureLoginHandler handler = this.handler;
        LoginResponse loginResponse = (LoginResponse) object;
        handler.recorder.markNewThirdPartyUser(loginResponse);
        // System.currentTimeMillis gives milliseconds since the epoch.
        DeviceInfo.setLoginTime(System.currentTimeMillis());
        loginResponse.mLoginSource = 16;
        handler.recorder.saveLoginResponse(loginResponse);
        LoginConfig.setSkipFillUserInfo(loginResponse.mSkipFillUserInfo);
        LoginConfig.setSkipUploadContact(loginResponse.mSkipUploadContact);
    }
}
