package app.login.config;

import android.content.Context;

import env.AppEnvironment;

/** The kind of the last login on this device (see LoginAction.getLoginType), 0 before any. */
public final class LoginState {
    private LoginState() {
    }

    public static int getLoginType() {
        return AppEnvironment.appContext.getSharedPreferences("login_state", Context.MODE_PRIVATE)
                .getInt("login_type", 0);
    }
}
