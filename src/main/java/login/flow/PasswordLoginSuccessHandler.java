/*
 * Handles each response from PasswordLoginAction: it caches the response through the task's
 * LoginHelper, sets login source 11 and then notifies success.
 */
package login.flow;

import loginmodel.LoginResponse;

public final class PasswordLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final PasswordLoginTask task;

    public PasswordLoginSuccessHandler(PasswordLoginTask passwordLoginTask) {
        this.task = passwordLoginTask;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PasswordLoginTask passwordLoginTask = this.task;
        LoginResponse loginResponse = (LoginResponse) obj;
        passwordLoginTask.loginHelper.cacheLoginResponse(loginResponse);
        // Set after caching and before notifying, so the notified response carries 11.
        loginResponse.mLoginSource = 11;
        passwordLoginTask.loginHelper.notifyLoginSuccess(loginResponse);
    }
}
