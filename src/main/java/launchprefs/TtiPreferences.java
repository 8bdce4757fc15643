package launchprefs;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * The launch timing preferences ("llmerchant_tti"): canLogTTI (the next home render may report
 * its time to interactive), the launch times and the KRN init times.
 */
public final class TtiPreferences {
    public static final SharedPreferences prefs =
            AppEnvironment.appContext.getSharedPreferences("llmerchant_tti", Context.MODE_PRIVATE);

    private TtiPreferences() {
    }

    public static void setCanLogTti(boolean canLog) {
        prefs.edit().putBoolean("canLogTTI", canLog).apply();
    }
}
