package app.switchconfig;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/**
 * Where the start-up config keeps the switch log's settings: the app's default preferences
 * (keys kswitchSceneLogType, enableSwitchStreamLogV2).
 */
public final class SwitchLogPreferences {
    public static final SwitchLogPreferences INSTANCE = new SwitchLogPreferences();

    private SwitchLogPreferences() {
    }

    public SharedPreferences getPreferences() {
        return (SharedPreferences) JsonCacheStore.create();
    }
}
