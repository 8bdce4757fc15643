/*
 * Handles a click on a non-current row of the account list. It asks LoginHelper for a token for
 * the row's account and maps the response. On success it applies the account info; on error it
 * hands off to the token-refresh error handler. Both paths report to an AccountSwitchCallback
 * bound to the adapter.
 */
package multiaccount;

import android.view.View;

import accountmodel.AccountItem;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.login3.AccountInfoApplier;
import app.login3.LoginHelper;
import app.login3.TokenRefreshErrorHandler;

import response.ResponseMapper;

import kotlin.jvm.internal.Intrinsics;

public final class AccountItemClickListener implements View.OnClickListener {

    public final AccountItem account;

    public final AccountListAdapter adapter;

    public AccountItemClickListener(AccountItem accountModel, AccountListAdapter accountListAdapter) {
        this.account = accountModel;
        this.adapter = accountListAdapter;
    }

    @Override
    public void onClick(View v) {
        // A null account makes the click a no-op. The adapter can bind a null item when its
        // position lookup misses.
        if (PatchProxy.applyVoidOneRefs(v, this, AccountItemClickListener.class, "1") || this.account == null) {
            return;
        }
        AccountItem model = this.account;
        LoginHelper loginHelper = LoginHelper.INSTANCE;
        AccountSwitchCallback callback = new AccountSwitchCallback(this.adapter);
        Objects.requireNonNull(loginHelper);
        if (PatchProxy.applyVoidTwoRefs(model, callback, loginHelper, LoginHelper.class, "24")) {
            return;
        }
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Whether the current user treats this row's id as an agent, and whether its business id
        // is valid, both shape the token request. The row's pass token is sent with them.
        boolean isAgent = QCurrentUser.ME.isAgent(model.mUserId);
        String passToken = model.mPassToken;
        loginHelper.requestToken(isAgent, passToken, QCurrentUser.ME.isValidBid(model.mBUserId)).map(new ResponseMapper<>()).subscribe(new AccountInfoApplier(model, callback), new TokenRefreshErrorHandler(callback));
    }
}
