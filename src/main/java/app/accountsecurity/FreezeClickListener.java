/*
 * Click handler for the account-freeze entry. It records a click statistic, then opens the freeze
 * URL from the captured info in a web-view activity started from the presenter's activity.
 */
package app.accountsecurity;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import com.velbeno.login.userlogin.presenter.accountsecurity.AccountFreezePresenter;

import java.util.Objects;

import freeze.AccountFreezeInfo;
import loginlog.LoginStatReporter;

public final class FreezeClickListener implements View.OnClickListener {
    public final AccountFreezePresenter presenter;
    /**
     * Supplies mFreezeUrl, which is read at click time rather than at construction, so later
     * changes to this same info object are picked up.
     */
    public final AccountFreezeInfo info;

    @Override
    public final void onClick(View view) {
        PresenterV2 presenter = this.presenter;
        AccountFreezeInfo info = this.info;
        // The presenter's activity is used both as the intent's context and as the launcher.
        Objects.requireNonNull(presenter);
        LoginStatReporter.logClick("ACCOUNT_FREEZE_OR_UNFREEZE", "account_freeze", null);
        WebViewLauncher.open(presenter.getActivity(), KwaiYodaWebViewActivity.intentBuilder(presenter.getActivity(), info.mFreezeUrl).build());
    }

    public FreezeClickListener(AccountFreezePresenter presenter, AccountFreezeInfo info) {
        this.presenter = presenter;
        this.info = info;
    }
}
