package httpdns.config;

import android.content.SharedPreferences;

import preference.PreferenceProvider;

/**
 * Shared preferences holder; HttpDnsLoggerFactory reads the stored httpDnsLogRatio from it.
 */
public final class HttpDnsPrefs {
    public static final SharedPreferences prefs = (SharedPreferences) PreferenceProvider.obtain();
}
