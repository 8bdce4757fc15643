package logindialog;

import loginmodel.LoginPageInfo;

/** What the history-account login dialog is opened with: the login page's params. */
public class HistoryDialogParams {
    public final LoginPageInfo loginParams;

    public HistoryDialogParams(LoginPageInfo loginParams) {
        this.loginParams = loginParams;
    }
}
