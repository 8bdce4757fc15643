/*
 * Turns an activity result into a call on a LoginCallbackHolder, using the "userId" entry of the
 * captured parameter map.
 */
package login.flow;

import callback.ActivityResultListener;
import android.content.Intent;
import com.kwai.framework.model.user.QCurrentUser;
import logincallback.LoginCallbackHolder;

import java.util.Map;

public final class LoginCallbackListener implements ActivityResultListener {
    public final LoginCallbackHolder callbackHolder;
    public final Map params;

    public LoginCallbackListener(LoginCallbackHolder loginCallbackHolder, Map loginParams) {
        this.callbackHolder = loginCallbackHolder;
        this.params = loginParams;
    }

    @Override // activityresult.ActivityResultListener
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LoginCallbackHolder loginCallbackHolder = this.callbackHolder;
        Map loginParams = this.params;
        // With a null holder the result is ignored.
        if (loginCallbackHolder == null) {
            return;
        }
        // For RESULT_OK (-1), a user who is already logged in gets onSuccess(null); otherwise
        // onUserLoggedIn gets the userId. Any other result code calls onLoginFailed with the
        // userId.
        if (resultCode == -1) {
            if (QCurrentUser.me().isLogined()) {
                if (loginCallbackHolder != null) {
                    loginCallbackHolder.onSuccess(null);
                    return;
                }
                return;
            }
            loginCallbackHolder.onUserLoggedIn((String) loginParams.get("userId"));
            return;
        }
        loginCallbackHolder.onLoginFailed((String) loginParams.get("userId"));
    }
}
