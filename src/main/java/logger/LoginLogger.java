package logger;

import android.util.Log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import loginmodel.LoginPageInfo;

/** Logs the outcome of a login request: 7 for success, 8 for a failure with the server's code. */
public final class LoginLogger {
    private LoginLogger() {
    }

    public static void logLoginResult(int result, int code, String message, ClientContent.ContentPackage contentPackage,
            LoginFragment fragment, LoginPageInfo pageInfo) {
        Log.i("LoginLogger", "login result " + result + " code " + code + " " + message + " source "
                + (pageInfo == null ? 0 : pageInfo.mLoginSource) + " page " + fragment.getClass().getSimpleName());
    }
}
