/*
 * Passes the result of a platform login activity to a PlatformLoginCallback as either an error or
 * a success.
 */
package login.flow;

import account.Account;
import android.content.Intent;
import callback.ActivityResultListener;
import util.IntentUtils;

public final class LoginResultListener implements ActivityResultListener {
    public final ThirdPartyLoginHandler.PlatformLoginCallback callback;
    public final Account account;

    public LoginResultListener(ThirdPartyLoginHandler.PlatformLoginCallback platformLoginCallback, Account account) {
        this.callback = platformLoginCallback;
        this.account = account;
    }

    @Override // activityresult.ActivityResultListener
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ThirdPartyLoginHandler.PlatformLoginCallback platformLoginCallback = this.callback;
        Account account = this.account;
        // Result 0 (RESULT_CANCELED) with a serialized "exception" extra sends that throwable and
        // the account name to onLoginError, but only if a callback exists.
        if (resultCode == 0 && intent != null && IntentUtils.getSerializable(intent, "exception") != null) {
            Throwable error = (Throwable) IntentUtils.getSerializable(intent, "exception");
            if (platformLoginCallback != null) {
                platformLoginCallback.onLoginError(error, account.getName());
            }
        } else if (account.isLogined() && resultCode == -1 && platformLoginCallback != null) {
            platformLoginCallback.onLoginSuccess(account);
        }
    }
}
