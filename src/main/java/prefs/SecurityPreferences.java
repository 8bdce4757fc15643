/*
 * Keeps one on/off switch in the private file account_security. The file is opened from the
 * application context on every call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * The account-protection settings kept on this device.
 */
public final class SecurityPreferences {
    private static final String PREFS = "account_security";
    private static final String KEY_SWITCH_ENABLED = "account_protect_enabled";

    private SecurityPreferences() {
    }

    private static SharedPreferences prefs() {
        return AppEnvironment.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setSwitchEnabled(boolean enabled) {
        // apply saves the file in the background, but reads see the change at once.
        prefs().edit().putBoolean(KEY_SWITCH_ENABLED, enabled).apply();
    }

    public static boolean isSwitchEnabled() {
        // Reads false until setSwitchEnabled has stored a value.
        return prefs().getBoolean(KEY_SWITCH_ENABLED, false);
    }
}
