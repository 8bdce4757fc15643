package navigation;

import android.content.Context;
import android.os.Bundle;

import home.LLHomeRouterCallbacks;

/**
 * Opens the home screen after login, account switch or agent verification, through the app's home
 * delegate (home.LLHomeRouterCallbacks).
 */
public final class LoginNavigator {
    public static final login.LoginNavigator.Delegate delegate = new LLHomeRouterCallbacks();

    private LoginNavigator() {
    }

    public static void openHome(Context context) {
        delegate.startHome(context);
    }

    public static void openHomeWithExtras(Context context, Bundle extras) {
        delegate.startHomeWithExtras(context, extras);
    }

    public static void openMainPage(Context context) {
        openHome(context);
    }

    public static void openMainPageWithExtras(Context context, Bundle extras) {
        openHomeWithExtras(context, extras);
    }

    public static void open(Context context, Bundle extras) {
        openHomeWithExtras(context, extras);
    }

    /** Home with the agent-verification data, which home checks against the current user. */
    public static void openAgentVerify(Context context, Bundle extras) {
        openHomeWithExtras(context, extras);
    }
}
