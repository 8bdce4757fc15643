package c40;

import android.app.Activity;
import auth.AuthResultListener;

/**
 * Stand-in for the partner-app authorisation SDK (outside code, a sign-in service): no partner
 * app can be reached on this machine, so every authorisation ends as failed.
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    public void d(Activity activity, f40.b_2 request, AuthResultListener listener) {
        listener.onOneKeyError(null, -1, "partner app authorisation is not available");
    }
}
