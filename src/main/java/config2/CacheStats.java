/*
 * Parses a JSON string with Gson into a static string map when the class loads.
 */
package config2;

import com.google.gson.Gson;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class CacheStats {
    /**
     * The anonymous TypeToken subclass keeps the generic Map type for Gson.
     */
    public static final Map<String, String> entries = new Gson().fromJson("", new TypeToken<Map<String, String>>() {
    }.getType());
}
