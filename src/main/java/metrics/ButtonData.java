package metrics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The fields one monitor report collects, by name; a later put replaces a field. */
public final class ButtonData {
    public final String name;
    public final Map<String, Object> fields = new ConcurrentHashMap<>();

    public ButtonData(String name) {
        this.name = name;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }
}
