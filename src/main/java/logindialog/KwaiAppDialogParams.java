package logindialog;

import loginmodel.LoginPageInfo;

/** What the companion-app login dialog is opened with: the login page's params. */
public class KwaiAppDialogParams {
    public final LoginPageInfo loginParams;

    public KwaiAppDialogParams(LoginPageInfo loginParams) {
        this.loginParams = loginParams;
    }
}
