/*
 * Checks how the storage manager resolves a switch across the priority layers of one source.
 * Device keys and per-user keys are kept apart by prefix, and HIGH wins over LOW. An unparsable
 * entry or an unknown source yields null. Persisting a user id writes through the provider's
 * preferences. MapPreferences serves stored strings from a map and records string writes;
 * ConfigUpdateTaskTest reuses it.
 */
package switchconfig.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.switchconfig.Preferences;
import app.switchconfig.PreferencesProvider;

import com.kwai.kmp.switchconfig.ConfigPriority;
import com.kwai.kmp.switchconfig.SwitchConfig;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchConfigStorageManagerTest {

    /** Read-only preferences over a map, as the storage reads them. */
    static final class MapPreferences implements Preferences {
        /**
         * Read by getAll, contains and getString. The typed getters ignore it.
         */
        final Map<String, String> values = new LinkedHashMap<>();
        /**
         * Filled by any editor's putString at once, whether or not apply or commit follows, so
         * assertions see every string the manager persisted.
         */
        final Map<String, String> written = new LinkedHashMap<>();

        /**
         * Key names come back in insertion order because the map is a LinkedHashMap.
         */
        @Override public String[] getAll() { return values.keySet().toArray(new String[0]); }
        @Override public boolean contains(String key) { return values.containsKey(key); }
        /**
         * This and the other typed getters return defValue unchanged, so only string values can be
         * read from these preferences.
         */
        @Override public boolean getBoolean(String key, boolean defValue) { return defValue; }
        @Override public float getFloat(String key, float defValue) { return defValue; }
        @Override public int getInt(String key, int defValue) { return defValue; }
        @Override public long getLong(String key, long defValue) { return defValue; }
        @Override public String getString(String key, String defValue) { return values.getOrDefault(key, defValue); }
        @Override public Editor edit() {
            return new Editor() {
                @Override public Editor clear() { return this; }
                @Override public Editor remove(String key) { return this; }
                @Override public Editor putBoolean(String key, boolean value) { return this; }
                @Override public Editor putFloat(String key, float value) { return this; }
                @Override public Editor putInt(String key, int value) { return this; }
                @Override public Editor putLong(String key, long value) { return this; }
                @Override public Editor putString(String key, String value) { written.put(key, value); return this; }
                @Override public void apply() { }
                @Override public boolean commit() { return true; }
            };
        }
    }

    private static String json(String value) {
        // Fixes hash, policy, vartag and varver "v", and splices the argument in as raw JSON. A
        // string value must therefore bring its own quotes, as in json("\"mine\"").
        return "{\"hash\":7,\"policy\":1,\"vartag\":\"t\",\"varver\":\"v\",\"value\":" + value + "}";
    }

    @Test
    public void deviceAndUserKeysAreStoredApartAndHighPriorityWins() {
        MapPreferences high = new MapPreferences();
        high.values.put("device_k", json("true"));
        high.values.put("user_42_u", json("\"mine\""));
        high.values.put("user_7_u", json("\"other\""));
        // Not valid JSON. The test expects getSwitch("main", "bad") to return null rather than
        // throw.
        high.values.put("device_bad", "{not json");
        MapPreferences low = new MapPreferences();
        low.values.put("device_k", json("false"));
        low.values.put("device_onlyLow", json("3"));
        MapPreferences own = new MapPreferences();
        // Every preferences name maps to the same `own`, so any write the manager makes lands in
        // own.written.
        PreferencesProvider provider = (name, mode) -> own;

        SwitchConfigStorageManager manager = new SwitchConfigStorageManager(provider);
        Map<ConfigPriority, SwitchConfigStorage> layers = new EnumMap<>(ConfigPriority.class);
        layers.put(ConfigPriority.HIGH, new SwitchConfigStorage(high, ConfigPriority.HIGH, "0"));
        layers.put(ConfigPriority.LOW, new SwitchConfigStorage(low, ConfigPriority.LOW, "0"));
        // The layers go straight into the manager's cache under "main", so the provider is not
        // used to read them.
        manager.cache.put("main", layers);

        SwitchConfig k = manager.getSwitch("main", "k");
        assertEquals("true", k.getValue().toString());
        // "k" exists in both layers. HIGH's true beats LOW's false, and the descriptor reports
        // HIGH.
        assertEquals(ConfigPriority.HIGH, k.getDescriptor());
        assertEquals("v", k.getVarVer());
        // "onlyLow" exists only in the LOW layer, so the lookup falls through to it and finds 3.
        assertEquals("3", manager.getSwitch("main", "onlyLow").getValue().toString());
        assertNull(manager.getSwitch("main", "bad"));
        assertNull(manager.getSwitch("unknown", "k"));

        // user switches are found only under the current user's prefix
        assertNull(manager.getSwitch("main", "u"));
        manager.setUserId("42");
        // With user 42, only the "user_42_" prefix matches, so the value is "mine" and user 7's
        // "other" stays hidden. toString keeps the JSON quotes.
        assertEquals("\"mine\"", manager.getSwitch("main", "u").getValue().toString());
        // The HIGH layer is listed by stripped names: device keys "k" and "bad" plus the current
        // user's "u". "bad" is listed even though its value does not parse, and user 7's entry is
        // left out.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("k", "u", "bad")),
                manager.getSourceSwitches("main", ConfigPriority.HIGH).keySet());

        manager.persistUserId("");
        manager.persistUserId("42");
        // Only "42" was written, under key_user_id. The empty id produced no write.
        assertEquals("{key_user_id=42}", own.written.toString());
    }
}
