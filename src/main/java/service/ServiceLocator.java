package service;

import app.registry.FactoryRegistry;
import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.Factory;

/**
 * The process's services by numeric id, one instance each: the IOC table's singleton, else its plugin.
 */
public final class ServiceLocator {

    private static final FactoryRegistry<Object> SERVICES =
            new FactoryRegistry<>(id -> {
                Factory factory = FactoryUtils.create(id, FactoryUtils.SINGLETON);
                return factory != null ? factory : FactoryUtils.create(id, FactoryUtils.PLUGIN);
            });

    private ServiceLocator() {
    }

    public static <T> T get(int id) {
        return (T) SERVICES.get(id);
    }

    public static <T> T getService(int id) {
        return get(id);
    }
}
