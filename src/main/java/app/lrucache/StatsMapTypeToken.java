/*
 * Gives Gson the generic map type path to key to CacheEntry, which it needs to parse legacy
 * statistics files.
 */
package app.lrucache;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StatsMapTypeToken extends TypeToken<Map<String, ? extends Map<String, ? extends CacheEntry>>> {
}
