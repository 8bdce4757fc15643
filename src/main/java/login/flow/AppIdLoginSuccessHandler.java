/*
 * Handles each app-id login response: it caches the response through the task's LoginHelper, tags
 * it with login source 7 and then notifies success.
 */
package login.flow;

import loginmodel.LoginResponse;

public final class AppIdLoginSuccessHandler implements io.reactivex.functions.Consumer {
    public final AppIdLoginTask task;

    public AppIdLoginSuccessHandler(AppIdLoginTask appIdLoginTask) {
        this.task = appIdLoginTask;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        AppIdLoginTask appIdLoginTask = this.task;
        LoginResponse loginResponse = (LoginResponse) obj;
        appIdLoginTask.loginHelper.cacheLoginResponse(loginResponse);
        // The source is set after caching and before notifying, so the notified response already
        // carries 7.
        loginResponse.mLoginSource = 7;
        appIdLoginTask.loginHelper.notifyLoginSuccess(loginResponse);
    }
}
