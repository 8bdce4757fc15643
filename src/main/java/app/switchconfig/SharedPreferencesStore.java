package app.switchconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The switch storage's Preferences over an Android SharedPreferences file; getAll gives its keys.
 */
public final class SharedPreferencesStore implements Preferences {
    private final SharedPreferences prefs;

    public SharedPreferencesStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Opens each named file of the context as a Preferences. */
    public static PreferencesProvider provider(Context context) {
        return (name, mode) -> new SharedPreferencesStore(context.getSharedPreferences(name, mode));
    }

    @Override
    public String[] getAll() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public Editor edit() {
        SharedPreferences.Editor editor = prefs.edit();
        return new Editor() {
            @Override
            public Editor clear() {
                editor.clear();
                return this;
            }

            @Override
            public Editor remove(String key) {
                editor.remove(key);
                return this;
            }

            @Override
            public Editor putBoolean(String key, boolean value) {
                editor.putBoolean(key, value);
                return this;
            }

            @Override
            public Editor putFloat(String key, float value) {
                editor.putFloat(key, value);
                return this;
            }

            @Override
            public Editor putInt(String key, int value) {
                editor.putInt(key, value);
                return this;
            }

            @Override
            public Editor putLong(String key, long value) {
                editor.putLong(key, value);
                return this;
            }

            @Override
            public Editor putString(String key, String value) {
                editor.putString(key, value);
                return this;
            }

            @Override
            public void apply() {
                editor.apply();
            }

            @Override
            public boolean commit() {
                return editor.commit();
            }
        };
    }
}
