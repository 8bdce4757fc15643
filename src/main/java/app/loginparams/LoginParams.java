package app.loginparams;

import loginmodel.LoginPageInfo;

/**
 * Builds the login page info a login or bind-phone flow is opened with.
 */
public final class LoginParams {

    private LoginParams() {
    }

    public static final class Builder {
        private final LoginPageInfo info = new LoginPageInfo();

        public LoginPageInfo build() {
            return info;
        }
    }
}
