package app.registry;

import com.smile.gifshow.annotation.plugin.Factory;

import provider.IOCProvider;

/**
 * Finds the factory for a numeric id in the program's IOC table (com.kwai.asuka.ioc.IOCProviderImpl,
 * loaded by name as the generated table is). Kinds: 0 plugin, 1 singleton, 2 implementation.
 */
public final class FactoryUtils {

    public static final int PLUGIN = 0;
    public static final int SINGLETON = 1;
    public static final int IMPL = 2;

    public static final String PROVIDER_CLASS = "com.kwai.asuka.ioc.IOCProviderImpl";

    private static volatile IOCProvider provider;

    private FactoryUtils() {
    }

    public static void setProvider(IOCProvider iocProvider) {
        provider = iocProvider;
    }

    public static IOCProvider getProvider() {
        if (provider == null) {
            synchronized (FactoryUtils.class) {
                if (provider == null) {
                    try {
                        provider = (IOCProvider) Class.forName(PROVIDER_CLASS).newInstance();
                    } catch (ReflectiveOperationException e) {
                        return null;
                    }
                }
            }
        }
        return provider;
    }

    /** The factory for id in the table of the given kind, or null when there is none. */
    public static Factory create(Integer id, int kind) {
        IOCProvider iocProvider = getProvider();
        if (iocProvider == null) {
            return null;
        }
        switch (kind) {
            case PLUGIN:
                return iocProvider.createPlugin(id);
            case SINGLETON:
                return iocProvider.createSingleton(id);
            default:
                return iocProvider.createImpl(id);
        }
    }
}
