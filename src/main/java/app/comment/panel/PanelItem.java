package app.comment.panel;

import java.util.HashMap;
import java.util.Map;

/**
 * What a tab panel shows: the page it belongs to, when it was made, and the objects it carries, one per class.
 */
public class PanelItem {
    public final long timestamp;
    private final int pageKey;
    private final Map<Class<?>, Object> values = new HashMap<>();

    public PanelItem(int pageKey, long timestamp, Object... values) {
        this.pageKey = pageKey;
        this.timestamp = timestamp;
        for (Object value : values) {
            this.values.put(value.getClass(), value);
        }
    }

    public int getPageKey() {
        return pageKey;
    }

    public <T> T get(Class<T> type) {
        return type.cast(values.get(type));
    }
}
