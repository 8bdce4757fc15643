/*
 * Handles each response from PhoneLoginAction: it caches the response through the task's
 * LoginHelper, sets login source 5 and then notifies success.
 */
package login.flow;

import loginmodel.LoginResponse;

public final class PhoneLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final PhoneLoginTask task;

    public PhoneLoginSuccessHandler(PhoneLoginTask phoneLoginTask) {
        this.task = phoneLoginTask;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PhoneLoginTask phoneLoginTask = this.task;
        LoginResponse loginResponse = (LoginResponse) obj;
        phoneLoginTask.loginHelper.cacheLoginResponse(loginResponse);
        // Set after caching and before notifying, so the notified response carries 5.
        loginResponse.mLoginSource = 5;
        phoneLoginTask.loginHelper.notifyLoginSuccess(loginResponse);
    }
}
