package testing;

import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.Factory;
import java.util.function.Supplier;
import provider.IOCProvider;

/**
 * One entry of the IOC table (com.kwai.asuka.ioc.IOCProviderImpl), built by the same factory as the
 * table's line for that id, for tests while the table is not in the build. Uninstall with
 * FactoryUtils.setProvider(null).
 */
public final class IocEntry {
    private IocEntry() {
    }

    public static void install(final int id, final Factory<?> factory) {
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer key) { return key == id ? factory : null; }
            public Factory createImpl(Integer key) { return null; }
            public Factory createPlugin(Integer key) { return key == id ? factory : null; }
        });
    }

    /** An entry whose factory calls make. */
    public static void install(int id, Supplier<?> make) {
        install(id, make, id, make);
    }

    /** Two entries, each with a factory that calls its supplier. */
    public static void install(final int id, final Supplier<?> make, final int id2, final Supplier<?> make2) {
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer key) { return key == id ? factory(make) : key == id2 ? factory(make2) : null; }
            public Factory createImpl(Integer key) { return null; }
            public Factory createPlugin(Integer key) { return createSingleton(key); }
        });
    }

    private static Factory<Object> factory(final Supplier<?> make) {
        return new Factory<Object>() {
            public Object newInstance() {
                return make.get();
            }
        };
    }
}
