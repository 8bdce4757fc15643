package settings;

import prefs.DefaultPreferences;

/** Whether the user left the app's personalised features on ("feature_enabled"). */
public final class FeatureState {

    private FeatureState() {
    }

    public static boolean isEnabled(boolean defaultValue) {
        return DefaultPreferences.preferences.getBoolean("feature_enabled", defaultValue);
    }
}
