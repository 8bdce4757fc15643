package testing;

import app.registry.FactoryUtils;
import com.kwai.asuka.ioc.IOCProviderImpl;

/**
 * Puts the program's IOC table (com.kwai.asuka.ioc.IOCProviderImpl) back in place, in case a test
 * before this one installed entries of its own.
 */
public final class IocTable {
    private IocTable() {
    }

    public static void install() {
        FactoryUtils.setProvider(new IOCProviderImpl());
    }

    /**
     * Drops the instance that service.ServiceLocator keeps for an id (for the whole process), so
     * that the next lookup builds it anew, e.g. an API client against this test's server.
     */
    public static void forget(int id) throws ReflectiveOperationException {
        java.lang.reflect.Field services = service.ServiceLocator.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        java.lang.reflect.Field instances = app.registry.FactoryRegistry.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((java.util.Map<?, ?>) instances.get(services.get(null))).remove(id);
    }
}
