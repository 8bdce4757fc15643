package accountswitch;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import logging.AccountLogger;
import merchant.account.AccountSwitchDialog;

/** A failed user check is logged, and the logout is offered (the user cannot be switched to). */
public final class AccountCheckErrorConsumer implements Consumer<Throwable> {

    public final AccountSwitchDialog dialog;

    public final Activity activity;

    public AccountCheckErrorConsumer(AccountSwitchDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        AccountLogger.logError(error, null, 2, null);
        dialog.showAccountSwitchDialog(activity, null);
    }
}
