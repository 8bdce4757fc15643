/*
 * Click handler for the panel's kwaiAppLoginView: it logs click code 60 with the fragment's
 * content package, then calls KwaiAppLoginUtil.startKwaiLogin from PHONE_MAIL_LOGIN with a
 * LoginResultFinisher, which finishes the panel when the result is -1. The body is skipped when
 * PatchProxy claims the presenter's slot 11.
 */
package loginpanel;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.util.KwaiAppLoginUtil;
import com.velbeno.login.util.LoginPageLauncher;

import loginlog.LoginClickLogger;

public final class PhoneMailLoginClickListener implements View.OnClickListener {
    public final LoginPanelPresenter presenter;

    public PhoneMailLoginClickListener(LoginPanelPresenter loginPanelPresenter) {
        this.presenter = loginPanelPresenter;
    }

    @Override
    public final void onClick(View view) {
        LoginPanelPresenter presenter = this.presenter;
        if (!PatchProxy.applyVoid(presenter, LoginPanelPresenter.class, "11")) {
            LoginClickLogger.logClick(presenter.loginFragment.buildContentPackage(), 60);
            KwaiAppLoginUtil.startKwaiLogin(presenter.getActivity(), presenter.loginParams, new LoginResultFinisher(presenter),
                    LoginPageLauncher.FromPage.PHONE_MAIL_LOGIN);
        }
    }
}
