package service;

import app.registry.FactoryRegistry;
import app.registry.FactoryUtils;

/**
 * The process's services (singletons) by numeric id, from the IOC table.
 */
public final class ServiceLocator {

    private static final FactoryRegistry<Object> SERVICES =
            new FactoryRegistry<>(id -> FactoryUtils.create(id, FactoryUtils.SINGLETON));

    private ServiceLocator() {
    }

    public static <T> T get(int id) {
        return (T) SERVICES.get(id);
    }

    public static <T> T getService(int id) {
        return get(id);
    }
}
