/*
 * Creates a launcher for HISTORY_ONE_KEY_LOGIN and launches it with the listener. The context may
 * be any Context: when it is not an Activity, the launcher opens the page in a new task and the
 * listener hears nothing.
 */
package com.velbeno.login.util;

import android.content.Context;

import callback.ActivityResultListener;
import loginmodel.LoginPageInfo;

/** Opens the history one-key login dialog page; its result goes to the listener. */
public final class LoginDialogLauncher {
    private LoginDialogLauncher() {
    }

    public static void start(Context context, LoginPageInfo pageInfo, ActivityResultListener listener,
            LoginPageLauncher.FromPage fromPage) {
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.HISTORY_ONE_KEY_LOGIN);
        launcher.setContext(context);
        launcher.fromPage(fromPage).setLoginParams(pageInfo);
        launcher.launch(listener);
    }
}
