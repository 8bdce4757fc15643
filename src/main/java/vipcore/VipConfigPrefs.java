package vipcore;

import android.content.SharedPreferences;

import prefs.DefaultPreferences;

/**
 * Where the VIP info that was taken over is kept ("userCoronaVipConfig", per user).
 */
public final class VipConfigPrefs {

    public static final SharedPreferences prefs = DefaultPreferences.preferences;

    private VipConfigPrefs() {
    }
}
