package thirdparty;

import android.app.Activity;

import account.Account;
import auth.AccountFinder;

/**
 * Which third-party platforms can sign in on this device, by the login platform codes of
 * login.flow.ThirdPartyLoginHandler (8 QQ, 7 Sina, 6 WeChat).
 */
public final class ThirdPartyPlatforms {
    private ThirdPartyPlatforms() {
    }

    public static boolean isQqAvailable(Activity activity) {
        return isAvailable(activity, 8);
    }

    public static boolean isWechatAvailable(Activity activity) {
        return isAvailable(activity, 6);
    }

    public static boolean isSinaAvailable(Activity activity) {
        return isAvailable(activity, 7);
    }

    private static boolean isAvailable(Activity activity, int platform) {
        Account account = AccountFinder.find(activity, platform);
        return account != null && account.isAvailable();
    }
}
