package accountswitch;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import merchant.account.AccountSwitchDialog;

/** Answer of the user check: offers the account switch when the user is switchable, else the logout. */
public final class AccountCheckConsumer implements Consumer<AccountCheckResult> {

    public final AccountSwitchDialog dialog;

    public final Activity activity;

    public AccountCheckConsumer(AccountSwitchDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void accept(AccountCheckResult result) {
        dialog.showAccountSwitchDialog(activity, result == null ? null : result.switchable);
    }
}
