package krnevent;

import java.util.HashMap;
import java.util.Map;

import krncontext.KrnContext;

/**
 * A custom report event of a KRN page: its page, the payload, and extra fields.
 */
public class KrnCustomEvent {
    public final transient KrnContext krnContext;
    public final Object payload;
    public final Map<String, Object> extras = new HashMap<>();

    public KrnCustomEvent(KrnContext krnContext, Object payload) {
        this.krnContext = krnContext;
        this.payload = payload;
    }

    public void put(String key, Object value) {
        extras.put(key, value);
    }
}
