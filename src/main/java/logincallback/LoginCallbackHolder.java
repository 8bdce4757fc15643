package logincallback;

import loginmodel.LoginResponse;

/**
 * What a map-based login (login.flow) tells its caller: success with the answer, a failure, the
 * server's error code, or, after a phone check, that the user did or did not end up logged in.
 */
public interface LoginCallbackHolder {
    void onSuccess(LoginResponse loginResponse);

    void onFailure(Throwable error);

    void onErrorCode(int errorCode);

    void onUserLoggedIn(String userId);

    void onLoginFailed(String userId);
}
