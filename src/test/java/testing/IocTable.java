package testing;

import app.registry.FactoryUtils;
import com.kwai.asuka.ioc.IOCProviderImpl;
import com.smile.gifshow.annotation.plugin.Factory;
import provider.IOCProvider;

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

    /** Installs a table that holds only this test's own instance under id (as singleton and plugin). */
    public static void only(int id, Object instance) {
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer key) {
                return key != id ? null : new Factory<Object>() {
                    public Object newInstance() { return instance; }
                };
            }
            public Factory createImpl(Integer key) { return null; }
            public Factory createPlugin(Integer key) { return createSingleton(key); }
        });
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

    /** The same for a plug-in that app.factory.FactoryHolder keeps for an id. */
    public static void forgetPlugin(int id) throws ReflectiveOperationException {
        java.lang.reflect.Field instances = app.registry.FactoryRegistry.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((java.util.Map<?, ?>) instances.get(app.factory.FactoryHolder.factory)).remove(id);
    }

    /** Drops a client that its own class keeps in a static field (e.g. CommentApi.sInstance), for the same reason. */
    public static void forget(Class<?> holder, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field instance = holder.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
