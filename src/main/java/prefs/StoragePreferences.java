package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/** The container storage's own preferences (file yoda_storage). */
public class StoragePreferences {

    public Store getPreferences() {
        return new Store(AppEnvironment.getAppContext().getSharedPreferences("yoda_storage", Context.MODE_PRIVATE));
    }

    /** Reads a stored text value; an unset key reads as empty. */
    public static final class Store {
        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getString(String key) {
            return preferences.getString(key, "");
        }
    }
}
