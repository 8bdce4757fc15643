package app.login.helper;

import android.content.Context;

import loginmodel.LoginPageInfo;

/** Picks the way a login page logs in. */
public final class LoginModeDecider {
    private LoginModeDecider() {
    }

    /** Login through a partner app needs one of the supported apps installed. */
    public static boolean isAppLoginEnabled(Context context, LoginPageInfo pageInfo) {
        return i40.AppInstallChecker.isAppInstalled(context, "kwai_app") || i40.AppInstallChecker.isAppInstalled(context, "nebula_app");
    }
}
