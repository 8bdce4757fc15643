package accountlog;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * Whether each share channel's account is known to be bound, kept across starts.
 */
public final class BindStateHelper {
    private static final String PREFS = "account_bind_state";

    private BindStateHelper() {
    }

    private static SharedPreferences prefs() {
        return AppEnvironment.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setBindState(String channel, boolean bound) {
        prefs().edit().putBoolean(channel, bound).apply();
    }
}
