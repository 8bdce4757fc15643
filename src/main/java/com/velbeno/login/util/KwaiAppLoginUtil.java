/*
 * Creates a launcher for KWAI_APP_LOGIN, gives it the activity, source page and page params, then
 * launches with the listener. No request code is set, so the page opens for a result under the
 * launcher's default of 0.
 */
package com.velbeno.login.util;

import android.app.Activity;

import callback.ActivityResultListener;
import loginmodel.LoginPageInfo;

/** Opens the app-account login page; its result goes to the listener. */
public final class KwaiAppLoginUtil {
    private KwaiAppLoginUtil() {
    }

    public static void startKwaiLogin(Activity activity, LoginPageInfo loginParams, ActivityResultListener listener,
            LoginPageLauncher.FromPage fromPage) {
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.KWAI_APP_LOGIN);
        launcher.setContext(activity);
        launcher.fromPage(fromPage).setLoginParams(loginParams);
        launcher.launch(listener);
    }
}
