/*
 * Click handler for the one-key phone icon: it logs click code 2, then opens the one-key page at
 * once if OneKeyLoginManager already has a prefetch result. Otherwise it shows a progress dialog
 * and subscribes to a prefetch Observable, sending the outcome to PrefetchResultConsumer and
 * errors to PrefetchErrorConsumer, which both receive the dialog.
 */
package loginpanel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;

import java.util.concurrent.TimeUnit;

import loginlog.LoginClickLogger;
import onekeylogin.OneKeyLoginManager;
import route.RouteDefinition;
import com.kuaishou.llmerchant.R;

public final class PhoneOneKeyLoginClickListener implements View.OnClickListener {
    public final LoginPanelPresenter presenter;

    public PhoneOneKeyLoginClickListener(LoginPanelPresenter loginPanelPresenter) {
        this.presenter = loginPanelPresenter;
    }

    @Override
    public final void onClick(View view) {
        LoginPanelPresenter presenter = this.presenter;
        if (!PatchProxy.applyVoid(presenter, LoginPanelPresenter.class, "14")) {
            LoginClickLogger.logClick(presenter.loginFragment.buildContentPackage(), 2);
            if (OneKeyLoginManager.hasPrefetchResult()) {
                presenter.launchPhoneOneKeyLogin();
            } else {
                // A new dialog is made on each click and handed to both consumers.
                ProgressFragment fragment = new ProgressFragment();
                // It cannot be cancelled, so it stays up until the prefetch outcome or the timeout
                // arrives.
                fragment.setCancelable(false);
                fragment.setMessageRes(R.string.authorization_progress);
                fragment.showDialog(((FragmentActivity) presenter.getActivity()).getSupportFragmentManager(),
                        "phone_one_key_login_loading");
                // Waits at most five seconds for the prefetch, falling back to false
                presenter.addDisposable(io.reactivex.Observable.create(LoginStatusOnSubscribe.instance)
                        .timeout(5L, TimeUnit.SECONDS, io.reactivex.Observable.just(Boolean.FALSE))
                        .subscribeOn(RouteDefinition.ASYNC).observeOn(RouteDefinition.MAIN)
                        .subscribe(new PrefetchResultConsumer(presenter, fragment), new PrefetchErrorConsumer(fragment)));
            }
        }
    }
}
