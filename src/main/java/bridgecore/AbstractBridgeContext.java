package bridgecore;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the bridge contexts: keeps the services and components registered on it, keyed by
 * their interface (a component is read back by its interface), and gives no description unless a
 * subclass does.
 */
public abstract class AbstractBridgeContext implements BridgeContext {

    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    public <T> void registerComponent(Class<T> type, T component) {
        components.put(type, component);
    }

    public <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    public String getDescription() {
        return null;
    }
}
