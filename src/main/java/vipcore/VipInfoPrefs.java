package vipcore;

import android.content.SharedPreferences;

import prefs.DefaultPreferences;

/**
 * Where the last start-up VIP payload is kept ("userCoronaVipInfo", per user).
 */
public final class VipInfoPrefs {

    public static final SharedPreferences prefs = DefaultPreferences.preferences;

    private VipInfoPrefs() {
    }
}
