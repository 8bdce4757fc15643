package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What a list presenter has registered under a name; cleared when the presenter is destroyed. */
public class PresenterRegistry {
    public final Map<String, Object> entries = new ConcurrentHashMap<>();
}
