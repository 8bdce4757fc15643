package com.kwai.framework.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import config.flags.GlobalConfig;

/**
 * Whether the system or the app was updated since the plugin configs were last recorded (prefs file
 * dva_version_state: the system's build fingerprint and the app's version name). A first start
 * records both and counts as neither.
 */
public final class VersionState {
    private final SharedPreferences prefs;
    private final boolean systemUpdate;
    private final boolean appUpdate;

    VersionState(Context context) {
        prefs = context.getSharedPreferences("dva_version_state", Context.MODE_PRIVATE);
        String fingerprint = prefs.getString("fingerprint", null);
        String versionName = prefs.getString("version_name", null);
        systemUpdate = fingerprint != null && !fingerprint.equals(Build.FINGERPRINT);
        appUpdate = versionName != null && !versionName.equals(GlobalConfig.VERSION_NAME);
        if (fingerprint == null || versionName == null) {
            saveConfig();
        }
    }

    public boolean isSystemUpdate() {
        return systemUpdate;
    }

    public boolean isAppUpdate() {
        return appUpdate;
    }

    /** Records the running system and app versions. */
    public void saveConfig() {
        prefs.edit().putString("fingerprint", Build.FINGERPRINT).putString("version_name", GlobalConfig.VERSION_NAME).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
