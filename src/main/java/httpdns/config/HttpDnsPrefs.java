/*
 * SharedPreferences from JsonCacheStore, fetched once at class load; the log ratio is read from
 * it.
 */
package httpdns.config;

import android.content.SharedPreferences;

import storage.JsonCacheStore;

public final class HttpDnsPrefs {
    public static final SharedPreferences prefs = JsonCacheStore.getPreferences();
}
