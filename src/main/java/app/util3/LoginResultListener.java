/*
 * Handles an activity result by showing toasts and updating login state from the account given at
 * construction.
 */
package app.util3;

import android.content.Intent;

import app.account.Account;
import callback.ActivityResultListener;
import env.AppEnvironment;
import app.login.LoginStateManager;
import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class LoginResultListener implements ActivityResultListener {
    public final Account loginState;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Account loginState = this.loginState;
        // A result code of 0 matches Activity.RESULT_CANCELED and shows the cancelled toast. The
        // account check below still runs afterwards.
        if (resultCode == 0) {
            KsToast.makeText(R.style.toast_style_info, AppEnvironment.appContext.getString(R.string.share_cancelled_toast));
        }

        // Login state comes from the account, not from the result code or the intent. The success
        // path runs whenever the account reports being logged in.
        if (loginState.isLogined()) {
            LoginStateManager.setLoggedIn(true);
            KsToast.makeText(R.style.toast_style_notice, AppEnvironment.appContext.getString(R.string.account_bind_success));
        }

    }

    public LoginResultListener(Account loginStateIn) {
        this.loginState = loginStateIn;
    }
}
