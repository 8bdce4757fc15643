package service;

import app.registry.FactoryRegistry;
import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.Factory;
import mapper.IocMapper;

/**
 * The process's services by numeric id, one instance each: the IOC table's singleton, else its plugin.
 */
public final class ServiceLocator {

    private static final FactoryRegistry<Object> SERVICES =
            new FactoryRegistry<>(id -> {
                Factory factory = FactoryUtils.create(id, FactoryUtils.SINGLETON);
                return factory != null ? factory : FactoryUtils.create(id, FactoryUtils.PLUGIN);
            });

    private static final String MAPPER_CLASS = "com.kwai.asuka.ioc.IOCMapperImpl";

    private ServiceLocator() {
    }

    public static <T> T get(int id) {
        return (T) SERVICES.get(id);
    }

    /** The service the IOC table gives for a type (its implementation, singleton or plugin), or null. */
    public static <T> T get(Class<T> type) {
        IocMapper mapper;
        try {
            mapper = (IocMapper) Class.forName(MAPPER_CLASS).newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        Integer id = mapper.mapImpl(type);
        if (id != null) {
            Factory factory = FactoryUtils.create(id, FactoryUtils.IMPL);
            return factory == null ? null : (T) factory.newInstance();
        }
        id = mapper.mapSingleton(type);
        if (id == null) {
            id = mapper.mapPlugin(type);
        }
        return id == null ? null : (T) SERVICES.get(id);
    }

    public static <T> T getService(int id) {
        return get(id);
    }
}
