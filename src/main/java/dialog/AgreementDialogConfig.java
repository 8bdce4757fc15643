package dialog;

import listener.PopupListener;
import loginmodel.LoginPageInfo;

/** What the agreement dialog of a login page needs: the page it is asked from and who hears it close. */
public class AgreementDialogConfig {
    public final boolean mPhoneLogin;
    public final LoginPageInfo mPageInfo;
    public final PopupListener mListener;

    public AgreementDialogConfig(boolean phoneLogin, LoginPageInfo pageInfo, PopupListener listener) {
        this.mPhoneLogin = phoneLogin;
        this.mPageInfo = pageInfo;
        this.mListener = listener;
    }
}
