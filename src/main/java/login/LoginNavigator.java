package login;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Where the login flow goes once it is done: the app's home screen, reached through the app's
 * delegate (home.LLHomeRouterCallbacks).
 */
public final class LoginNavigator {
    private LoginNavigator() {
    }

    /** The app's home screen, as the login flow sees it. */
    public interface Delegate {
        int getTabIndex(Activity activity);

        boolean isEnabled();

        Activity getHomeActivity();

        boolean isHomeActivity(Context context);

        void startHome(Context context);

        void startHomeWithExtras(Context context, Bundle bundle);

        void startHomeWithUri(Context context, Uri uri);

        boolean shouldSkip(Activity activity);
    }
}
