/*
 * Keeps the KSK preferences in the "ksk" file from the KOP helper, which is looked up again on
 * every call. A missing key reads back as false, 0 or "", so callers cannot tell an unset key from
 * one holding that default.
 */
package serviceadapter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kop.download.SharedPreferencesHelper;
import ksk.service.KskPreferenceService2;

/** The KSK asset manager's preferences, kept in the preferences file "ksk" of the KOP helper. */
public final class PreferenceServiceAdapter implements KskPreferenceService2 {
    public final SharedPreferencesHelper helper;

    public PreferenceServiceAdapter(SharedPreferencesHelper helper) {
        this.helper = helper;
    }

    private SharedPreferences preferences() {
        // The file is fetched on every call and never held in a field.
        return helper.getSharedPreferences("ksk", Context.MODE_PRIVATE);
    }

    @Override
    public List<String> allKeys() {
        return helper.getKeys(preferences());
    }

    @Override
    public boolean getBool(String key) {
        return preferences().getBoolean(key, false);
    }

    @Override
    public long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    @Override
    public String getString(String key) {
        return preferences().getString(key, "");
    }

    @Override
    public void setBool(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after this sees the new value. The same holds for the other setters.
        preferences().edit().putBoolean(key, value).apply();
    }

    @Override
    public void setLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    @Override
    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
