package userinfo;

import android.content.Context;

import env.AppEnvironment;

/** The mobile number bound to the signed-in user, kept with the user in "current_user". */
public final class UserMobileInfo {
    private static final String PREFS = "current_user";

    private UserMobileInfo() {
    }

    private static String get(String key) {
        return AppEnvironment.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getMobile() {
        return get("mobile");
    }

    public static String getCountryCode() {
        return get("mobile_country_code");
    }
}
