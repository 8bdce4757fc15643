package com.velbeno.login.util;

import app.toast.KsToast;
import loginbase.LoginHelper;
import com.kuaishou.llmerchant.R;

/** Shows why a login failed: the server's message, else a generic one. */
public final class LoginErrorUtils {
    private LoginErrorUtils() {
    }

    public static void showError(Throwable error) {
        if (!LoginHelper.handleLoginError(error, -1)) {
            KsToast.makeTextRes(R.style.toast_style_info, R.string.login_network_error);
        }
    }
}
