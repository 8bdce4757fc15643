package debug;

import android.content.SharedPreferences;

/** Debug overrides of experiment values, in the debug preferences; 0 means unset. */
public final class DebugSettings {
    private DebugSettings() {
    }

    public static int getShootPageIconOpt() {
        return getInt("shootPageIconOpt");
    }

    /** The recommended magic type plus one. */
    public static int getRecommendMagicType() {
        return getInt("recommendMagicType");
    }

    private static int getInt(String key) {
        SharedPreferences prefs = DebugPrefs.prefs();
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }
}
