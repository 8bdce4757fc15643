/*
 * Handles each quick-login response: it caches the response through the task's LoginHelper, sets
 * login source 6 and then notifies success.
 */
package login.flow;

import loginmodel.LoginResponse;

public final class QuickLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final QuickLoginTask task;

    public QuickLoginSuccessHandler(QuickLoginTask quickLoginTask) {
        this.task = quickLoginTask;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        QuickLoginTask quickLoginTask = this.task;
        LoginResponse loginResponse = (LoginResponse) obj;
        quickLoginTask.loginHelper.cacheLoginResponse(loginResponse);
        // Set after caching and before notifying, so the notified response carries 6.
        loginResponse.mLoginSource = 6;
        quickLoginTask.loginHelper.notifyLoginSuccess(loginResponse);
    }
}
