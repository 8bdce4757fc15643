/*
 * On a click, removes the row's user id through the account switch tracker, then asks the
 * adapter's fragment to reload the account list.
 */
package multiaccount;

import accountmodel.AccountItem;
import accountswitch.AccountSwitchTracker;
import android.view.View;

/** Deletes a saved account from this device and shows the list again. */
public final class AccountDeleteClickListener implements View.OnClickListener {
    public final AccountItem account;
    public final AccountListAdapter adapter;

    public AccountDeleteClickListener(AccountItem account, AccountListAdapter adapter) {
        this.account = account;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AccountSwitchTracker.INSTANCE.removeAccount(account.mUserId);
        // With no fragment the removal still happens; only the reload is skipped.
        if (adapter.getFragment() != null) {
            adapter.getFragment().loadAccounts();
        }
    }
}
