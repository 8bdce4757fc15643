package callback;

/** The bodies of LoginCallback's steps that a login page leaves as they are: none of them acts. */
public final class LoginCallbackDefaults {
    private LoginCallbackDefaults() {
    }

    public static void onLoginCancel(LoginCallback callback) {
    }

    public static void onNeedInputPhone(LoginCallback callback) {
    }

    public static void onNeedGoToLogin(LoginCallback callback, int code, String message) {
    }
}
