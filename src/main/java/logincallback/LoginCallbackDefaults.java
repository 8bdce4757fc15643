package logincallback;

import loginmodel.LoginResponse;

/** The bodies of LoginCallback's steps that a caller leaves as they are: none of them acts. */
public final class LoginCallbackDefaults {
    private LoginCallbackDefaults() {
    }

    public static void onStatusChanged(LoginCallback callback, int status) {
    }

    public static void onLoginSuccess(LoginCallback callback, LoginResponse loginResponse) {
    }

    public static void onCancel(LoginCallback callback) {
    }
}
