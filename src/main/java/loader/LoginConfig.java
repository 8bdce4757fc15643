package loader;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/** What the account service said the app may skip after a registration. */
public final class LoginConfig {
    private LoginConfig() {
    }

    private static SharedPreferences prefs() {
        return AppEnvironment.appContext.getSharedPreferences("login_config", Context.MODE_PRIVATE);
    }

    public static void setSkipFillUserInfo(boolean skip) {
        prefs().edit().putBoolean("skip_fill_user_info", skip).apply();
    }

    public static void setSkipUploadContact(boolean skip) {
        prefs().edit().putBoolean("skip_upload_contact", skip).apply();
    }

    /** Restricted mode (set by the account service) offers no login that needs the user's avatar. */
    public static boolean isRestricted() {
        return prefs().getBoolean("restricted", false);
    }
}
