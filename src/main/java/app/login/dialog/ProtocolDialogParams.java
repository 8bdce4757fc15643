package app.login.dialog;

import app.dialog.DialogStateListener;
import loginmodel.LoginPageInfo;

/** What the protocol dialog of a login page needs: its page, its kind and who hears it. */
public class ProtocolDialogParams {
    public final boolean fullScreen;
    public final LoginPageInfo pageInfo;
    public final DialogStateListener listener;
    public int type;

    public ProtocolDialogParams(boolean fullScreen, LoginPageInfo pageInfo, DialogStateListener listener) {
        this.fullScreen = fullScreen;
        this.pageInfo = pageInfo;
        this.listener = listener;
    }
}
