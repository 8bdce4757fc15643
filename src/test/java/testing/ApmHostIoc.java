package testing;

import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.apm.ApmHost;
import provider.IOCProvider;

/**
 * The IOC table's entry for the APM service that GsonRegistry asks while it starts
 * (com.kwai.asuka.ioc.IOCProviderImpl, id -1343064608), for tests while that table is not in the
 * build.
 */
public final class ApmHostIoc {
    private ApmHostIoc() {
    }

    public static void install() {
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) { return null; }
            public Factory createSingleton(Integer id) {
                return id != -1343064608 ? null : new Factory<ApmHost>() {
                    public ApmHost newInstance() {
                        return new ApmHost();
                    }
                };
            }
        });
    }
}
