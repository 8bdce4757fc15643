package kwailogin;

import android.app.Activity;

import loginmodel.LoginPageInfo;

/**
 * Stand-in for the check whether login through the companion app's account can be offered. That
 * sign-in service is not here, so it is never available and the login popup hides its row.
 */
public final class KwaiLoginChecker {
    private KwaiLoginChecker() {
    }

    public static boolean isKwaiLoginAvailable(Activity activity, LoginPageInfo loginParams) {
        return false;
    }
}
