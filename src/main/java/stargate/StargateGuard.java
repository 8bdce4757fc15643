package stargate;

import prefs.DefaultPreferences;

/** The child lock (stargate) the user turns on; kept in the default preferences. */
public final class StargateGuard {

    private StargateGuard() {
    }

    public static boolean isEnabled() {
        return DefaultPreferences.preferences.getBoolean("stargate_enabled", false);
    }
}
