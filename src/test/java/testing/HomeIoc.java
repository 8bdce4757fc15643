package testing;

import app.registry.FactoryUtils;
import com.kwai.framework.perf.phonelevel.PhoneLevelHost;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.apm.ApmHost;
import provider.IOCProvider;

/**
 * The IOC table's entries that the home screen asks for (com.kwai.asuka.ioc.IOCProviderImpl), for
 * tests while that table is not in the build.
 */
public final class HomeIoc {
    private HomeIoc() {
    }

    public static void install() {
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) { return createSingleton(id); }
            public Factory createSingleton(Integer id) {
                switch (id) {
                    case -1343064608:
                        return new Factory<ApmHost>() {
                            public ApmHost newInstance() {
                                return new ApmHost();
                            }
                        };
                    case -404437045:
                        return new Factory<PhoneLevelHost>() {
                            public PhoneLevelHost newInstance() {
                                return new PhoneLevelHost();
                            }
                        };
                    default:
                        return null;
                }
            }
        });
    }
}
