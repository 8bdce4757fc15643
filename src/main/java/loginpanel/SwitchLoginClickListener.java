/*
 * Click handler for the panel's mail icon: it logs click code 1 and casts the host activity to
 * LoginFragment.LoginWaySwitcher to switch the login way to 1, so the activity must implement that
 * interface.
 */
package loginpanel;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import loginlog.LoginClickLogger;

public final class SwitchLoginClickListener implements View.OnClickListener {
    public final LoginPanelPresenter presenter;

    public SwitchLoginClickListener(LoginPanelPresenter loginPanelPresenter) {
        this.presenter = loginPanelPresenter;
    }

    @Override
    public final void onClick(View view) {
        LoginPanelPresenter presenter = this.presenter;
        if (!PatchProxy.applyVoid(presenter, LoginPanelPresenter.class, "10")) {
            LoginClickLogger.logClick(presenter.loginFragment.buildContentPackage(), 1);
            ((LoginFragment.LoginWaySwitcher) presenter.getActivity()).switchLoginWay(1);
        }
    }
}
