package auth;

import account.Account;

import android.app.Activity;

/**
 * Stand-in for the third-party sign-in SDKs (WeChat, QQ, Sina) that provide a platform's login
 * account. None of those SDKs is here, so no platform has an account and a third-party login ends
 * as unavailable.
 */
public final class AccountFinder {
    private AccountFinder() {
    }

    public static Account find(Activity activity, int platform) {
        return null;
    }
}
