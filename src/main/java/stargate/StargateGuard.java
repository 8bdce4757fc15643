package stargate;

import prefs.DefaultPreferences;

/**
 * The child lock (stargate) the user turns on; kept in the default preferences. Also whether an
 * egg animation is playing now, which holds other eggs back.
 */
public final class StargateGuard {

    private static volatile boolean animationPlaying;

    private StargateGuard() {
    }

    public static boolean isEnabled() {
        return DefaultPreferences.preferences.getBoolean("stargate_enabled", false);
    }

    public static boolean isAnimationPlaying() {
        return animationPlaying;
    }
}
