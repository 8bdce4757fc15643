package callback;

import loginmodel.LoginResponse;

/**
 * Result of a login step: a captcha check (onVerified / onFailed), or the login request of a login
 * page (onLoginSuccess ... showLoadingState). Each implementer overrides the step it follows.
 */
public interface LoginCallback {
    default void onVerified(String sessionId, String token) {
    }

    default void onFailed(int errorCode, String errorMsg) {
    }

    default void onLoginSuccess(LoginResponse loginResponse) {
    }

    default void onLoginResult(LoginResponse loginResponse, boolean flag) {
    }

    default void onLoginError(int code, String message) {
    }

    default void onLoginCancel() {
        LoginCallbackDefaults.onLoginCancel(this);
    }

    default void showInputError() {
    }

    default void onNeedInputPhone() {
        LoginCallbackDefaults.onNeedInputPhone(this);
    }

    default void onNeedGoToLogin(int code, String message) {
        LoginCallbackDefaults.onNeedGoToLogin(this, code, message);
    }

    default void showLoadingState() {
    }
}
