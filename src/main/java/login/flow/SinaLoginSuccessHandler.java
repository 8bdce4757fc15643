/*
 * On each successful loginByToken response, it flags a new third-party user and saves the response
 * with login source 8 through the handler's LoginHelper. It then sends one AnalyticsReporter
 * event.
 */
package login.flow;

import loginmodel.LoginResponse;

import app.feed.log.AnalyticsReporter;

public final class SinaLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final SinaLoginHandler handler;

    public SinaLoginSuccessHandler(SinaLoginHandler sinaLoginHandler) {
        this.handler = sinaLoginHandler;
    }

    @Override
    public final void accept(Object object) {
        SinaLoginHandler handler = this.handler;
        LoginResponse loginResponse = (LoginResponse) object;
        handler.recorder.markNewThirdPartyUser(loginResponse);
        loginResponse.mLoginSource = 8;
        handler.recorder.saveLoginResponse(loginResponse);
        // Reported only after saveLoginResponse returns without throwing.
        AnalyticsReporter.report(831, 7, 11);
    }
}
