package app.yoda.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bridge calls a page has made, by callback id and by alias, so that their answers find them.
 */
public class BridgeInvokeRecorder {
    private final Map<String, ServiceHolder> invokeContexts = new ConcurrentHashMap<>();

    public Map<String, ServiceHolder> getInvokeContexts() {
        return invokeContexts;
    }
}
