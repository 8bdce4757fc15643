package sdkconfig;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * Puts one key of a config reply into the config: a string as its text, anything else as its
 * JSON.
 */
public final class FmpTracker {
    private final Map<String, String> config;

    public FmpTracker(Map<String, String> config) {
        this.config = config;
    }

    public void invoke(String key, JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        boolean text = element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
        config.put(key, text ? element.getAsString() : element.toString());
    }
}
