package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Opens the home screen after login, account switch or agent verification. */
public final class LoginNavigator {
    public static final String HOME_ACTIVITY = "com.kwai.llmerchant.home.LLHomeActivity";

    private LoginNavigator() {
    }

    private static Intent homeIntent(Context context, Bundle extras) {
        Intent intent = new Intent().setClassName(context, HOME_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static void openHome(Context context) {
        context.startActivity(homeIntent(context, null));
    }

    public static void openHomeWithExtras(Context context, Bundle extras) {
        context.startActivity(homeIntent(context, extras));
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
