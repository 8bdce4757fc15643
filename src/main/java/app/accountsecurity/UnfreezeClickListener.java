/*
 * Click handler for the account-unfreeze entry. It logs the click and opens the unfreeze URL from
 * the captured info in a web view launched from the presenter's activity. It follows the same
 * steps as the freeze listener but reads mUnFreezeUrl and logs account_unfreeze.
 */
package app.accountsecurity;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import com.velbeno.login.userlogin.presenter.accountsecurity.AccountUnfreezePresenter;

import java.util.Objects;

import freeze.AccountFreezeInfo;
import loginlog.LoginStatReporter;

public final class UnfreezeClickListener implements View.OnClickListener {
    public final AccountUnfreezePresenter presenter;
    public final AccountFreezeInfo info;

    @Override
    public final void onClick(View view) {
        PresenterV2 presenter = this.presenter;
        AccountFreezeInfo info = this.info;
        Objects.requireNonNull(presenter);
        LoginStatReporter.logClick("ACCOUNT_FREEZE_OR_UNFREEZE", "account_unfreeze", null);
        // mUnFreezeUrl is read at click time, so the URL the info object holds when the entry is
        // tapped is the one opened.
        WebViewLauncher.open(presenter.getActivity(), KwaiYodaWebViewActivity.intentBuilder(presenter.getActivity(), info.mUnFreezeUrl).build());
    }

    public UnfreezeClickListener(AccountUnfreezePresenter presenter, AccountFreezeInfo info) {
        this.presenter = presenter;
        this.info = info;
    }
}
