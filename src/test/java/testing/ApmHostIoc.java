package testing;

import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.apm.ApmHost;
import provider.IOCProvider;

/**
 * The IOC table's entry for the APM service that GsonRegistry asks while it starts
 * (com.kwai.asuka.ioc.IOCProviderImpl, id -1343064608), for tests while that table is not in the
 * build; every other id goes to the table when it is in the build, so later tests still find it.
 */
public final class ApmHostIoc {
    private ApmHostIoc() {
    }

    public static void install() {
        IOCProvider table;
        try {
            table = (IOCProvider) Class.forName(FactoryUtils.PROVIDER_CLASS).newInstance();
        } catch (ReflectiveOperationException e) {
            table = null;
        }
        final IOCProvider fallback = table;
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createImpl(Integer id) { return fallback == null ? null : fallback.createImpl(id); }
            public Factory createPlugin(Integer id) { return fallback == null ? null : fallback.createPlugin(id); }
            public Factory createSingleton(Integer id) {
                if (id != -1343064608) {
                    return fallback == null ? null : fallback.createSingleton(id);
                }
                return new Factory<ApmHost>() {
                    public ApmHost newInstance() {
                        return new ApmHost();
                    }
                };
            }
        });
    }
}
