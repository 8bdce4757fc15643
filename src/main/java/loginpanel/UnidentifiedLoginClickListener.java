/*
 * Handles clicks on LoginEntryPresenter's kwai icon: it dismisses the popup, calls
 * KwaiAppLoginUtil.startKwaiLogin from the UNIDENTIFIED page with a FinishOnResultCallback, and
 * logs click code 60.
 */
package loginpanel;

import android.app.Activity;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.util.KwaiAppLoginUtil;
import com.velbeno.login.util.LoginPageLauncher;

import loginmodel.LoginPageInfo;

public final class UnidentifiedLoginClickListener implements View.OnClickListener {
    public final LoginEntryPresenter presenter;

    public UnidentifiedLoginClickListener(LoginEntryPresenter loginEntryPresenter) {
        this.presenter = loginEntryPresenter;
    }

    @Override
    public final void onClick(View view) {
        LoginEntryPresenter presenter = this.presenter;
        if (!PatchProxy.applyVoidOneRefs(view, presenter, LoginEntryPresenter.class, "6")) {
            if (presenter.popup.isShowing()) {
                presenter.popup.dismiss();
            }
            Activity activity = presenter.getActivity();
            LoginPageInfo loginParams = presenter.loginParams;
            // The callback finishes the activity with RESULT_OK on any result.
            FinishOnResultCallback callback = new FinishOnResultCallback(presenter);
            // The start is skipped when PatchProxy claims KwaiAppLoginUtil's slot 2, yet the click
            // is still logged afterwards.
            if (!PatchProxy.applyVoidThreeRefs(activity, loginParams, callback, null, KwaiAppLoginUtil.class, "2")) {
                KwaiAppLoginUtil.startKwaiLogin(activity, loginParams, callback, LoginPageLauncher.FromPage.UNIDENTIFIED);
            }
            presenter.logClickEvent(60);
        }
    }
}
