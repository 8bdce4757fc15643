/*
 * Completes a carrier login response: it caches the response, sets login source 12, notifies
 * success through the task's LoginHelper and reports the analytics values 831, 7, 11.
 */
package login.flow;

import app.feed.log.AnalyticsReporter;
import loginmodel.LoginResponse;

public final class CarrierLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final CarrierLoginTask task;

    public CarrierLoginSuccessHandler(CarrierLoginTask carrierLoginTask) {
        this.task = carrierLoginTask;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CarrierLoginTask carrierLoginTask = this.task;
        LoginResponse loginResponse = (LoginResponse) obj;
        carrierLoginTask.loginHelper.cacheLoginResponse(loginResponse);
        loginResponse.mLoginSource = 12;
        carrierLoginTask.loginHelper.notifyLoginSuccess(loginResponse);
        // The analytics report runs only if notifyLoginSuccess returns without throwing.
        AnalyticsReporter.report(831, 7, 11);
    }
}
