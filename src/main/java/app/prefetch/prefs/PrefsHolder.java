package app.prefetch.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/** The preferences the prefetch config is kept in between runs. */
public final class PrefsHolder {

    public static final SharedPreferences preferences =
            AppEnvironment.appContext.getSharedPreferences("prefetch", Context.MODE_PRIVATE);

    private PrefsHolder() {
    }
}
