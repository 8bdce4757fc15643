package logincallback;

import loginmodel.LoginResponse;

/**
 * What a third-party login (login.flow.ThirdPartyLoginHandler) tells its caller: the request has
 * started, progress may close, and how it ended (success, an error code, a cancel, or finished
 * with a result code).
 */
public interface LoginCallback {
    void onRequestStart();

    void dismissProgress();

    void onSuccess(LoginResponse loginResponse);

    void onError(int errorCode);

    void onCancel();

    default void onFinished(int resultCode) {
        LoginCallbackDefaults.onStatusChanged(this, resultCode);
    }
}
