/*
 * Success side effects for a third-party login response. It records the request code, then caches
 * and notifies through the handler's recorder with login source 13. It also marks a new
 * third-party user and reports the analytics values 38, 7, 11. BindPhoneResultListener repeats
 * these steps with source 14.
 */
package login.flow;

import app.feed.log.AnalyticsReporter;
import device.DeviceInfo;
import loginmodel.LoginResponse;

import java.util.Objects;

public final class PresenterLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final ThirdPartyLoginHandler handler;
    public final int requestCode;

    public PresenterLoginSuccessHandler(ThirdPartyLoginHandler thirdPartyLoginHandler, int requestCode) {
        this.handler = thirdPartyLoginHandler;
        this.requestCode = requestCode;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ThirdPartyLoginHandler thirdPartyLoginHandler = this.handler;
        int requestCode = this.requestCode;
        LoginResponse loginResponse = (LoginResponse) obj;
        Objects.requireNonNull(thirdPartyLoginHandler);
        DeviceInfo.recordRequestCode(requestCode);
        thirdPartyLoginHandler.recorder.cacheLoginResponse(loginResponse);
        // Set between caching and notifying, so the notified response carries 13.
        loginResponse.mLoginSource = 13;
        thirdPartyLoginHandler.recorder.notifyLoginSuccess(loginResponse);
        thirdPartyLoginHandler.markNewThirdPartyUser(loginResponse);
        AnalyticsReporter.report(38, 7, 11);
    }
}
