package prefs;

/** The scanner's test switches, kept in the default preferences file. */
public final class AnalyticsHub {

    private AnalyticsHub() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return DefaultPreferences.preferences.getBoolean(key, defaultValue);
    }
}
