package core;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/** The free-traffic state kept between starts (prefs file "free_traffic"). */
public final class FreeTrafficPreferences {
    public static final SharedPreferences preferences =
            AppEnvironment.appContext.getSharedPreferences("free_traffic", Context.MODE_PRIVATE);

    private FreeTrafficPreferences() {
    }
}
