package testing;

import app.registry.FactoryUtils;
import com.gifshow.kuaishou.shell_framework.SyvoRaMerchantConfig;
import com.smile.gifshow.annotation.plugin.Factory;
import provider.IOCProvider;

/**
 * The IOC table's entry for the merchant config (com.kwai.asuka.ioc.IOCProviderImpl, id
 * 2106467108), for tests while that table is not in the build.
 */
public final class MerchantConfigIoc {
    private MerchantConfigIoc() {
    }

    public static void install() {
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer id) { return null; }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) {
                return id != 2106467108 ? null : new Factory<SyvoRaMerchantConfig>() {
                    public SyvoRaMerchantConfig newInstance() {
                        return new SyvoRaMerchantConfig();
                    }
                };
            }
        });
    }

    public static void uninstall() {
        FactoryUtils.setProvider(null);
    }
}
