package sharecore;

import android.content.Context;

import env.AppEnvironment;

/**
 * What the share code needs from the app it runs in: the application context for its texts.
 */
public final class ShareEnvironment {
    public static final ShareEnvironment INSTANCE = new ShareEnvironment();

    private ShareEnvironment() {
    }

    public Context getContext() {
        return AppEnvironment.appContext;
    }
}
