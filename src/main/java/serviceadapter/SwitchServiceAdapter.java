/*
 * Reads the KSK switches from the KOP object cache. If an entry is missing, JSON null, an object
 * or an array, the caller's default is returned.
 */
package serviceadapter;

import com.google.gson.JsonElement;

import kop.download.ObjectCache;
import ksk.service.KskSwitchService2;

/** Reads the KSK asset manager's switches from the KOP switch cache, each with its default. */
public final class SwitchServiceAdapter implements KskSwitchService2 {
    public final ObjectCache cache;

    public SwitchServiceAdapter(ObjectCache cache) {
        this.cache = cache;
    }

    private JsonElement entry(String key) {
        JsonElement entry = cache.getEntry(key, null);
        // Only JSON primitives get through. Everything else becomes null, and null means the
        // default is used.
        return entry == null || entry.isJsonNull() || !entry.isJsonPrimitive() ? null : entry;
    }

    @Override
    public boolean getBool(String key, boolean defaultValue) {
        JsonElement entry = entry(key);
        // Gson reads a non-boolean primitive as the text "true", ignoring case, so the number 1
        // gives false, not the default.
        return entry == null ? defaultValue : entry.getAsBoolean();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        JsonElement entry = entry(key);
        // A string that is not a number makes getAsLong throw instead of returning the default.
        return entry == null ? defaultValue : entry.getAsLong();
    }

    @Override
    public String getString(String key, String defaultValue) {
        JsonElement entry = entry(key);
        return entry == null ? defaultValue : entry.getAsString();
    }
}
