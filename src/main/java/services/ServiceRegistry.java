package services;

import app.registry.FactoryRegistry;
import app.registry.FactoryUtils;

/**
 * Services by numeric id from the plugin table of the IOC provider (com.kwai.asuka.ioc.IOCProviderImpl),
 * one instance per id for the process.
 */
public final class ServiceRegistry {

    private static final FactoryRegistry<Object> SERVICES =
            new FactoryRegistry<>(id -> FactoryUtils.create(id, FactoryUtils.PLUGIN));

    private ServiceRegistry() {
    }

    public static <T> T get(int id) {
        return (T) SERVICES.get(id);
    }
}
