/*
 * Checks that FactoryHolder, PluginRegistry and service.ServiceLocator each read their own table
 * of the IOCProvider set through FactoryUtils. The provider answers exactly one id per table, so
 * asking a lookup for an id that belongs to another table proves which table it reads. The
 * same-or-new instance asserts show which lookups keep their result.
 */
package app.factory;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.smile.gifshow.annotation.plugin.Factory;
import com.smile.gifshow.annotation.plugin.PluginFactory;

import org.junit.After;
import org.junit.Test;

import app.plugin.PluginRegistry;
import app.registry.FactoryUtils;
import app.util.ReflectiveFactory;
import provider.IOCProvider;

/**
 * The lookups by numeric id, over a table like the generated IOCProviderImpl: FactoryHolder keeps
 * one plugin per id, PluginRegistry builds a new implementation each time, ServiceLocator keeps
 * one service per id; an id missing from its table gives null.
 */
public class RegistryLookupTest {

    /**
     * The plugin type that the plugin table builds. It implements Readiness with isReady always
     * true.
     */
    public static class Plugin implements Readiness {
        @Override
        public boolean isReady() {
            return true;
        }
    }

    @After
    public void tearDown() {
        // Clearing the provider keeps this table from leaking into later tests.
        FactoryUtils.setProvider(null);
    }

    @Test
    public void lookupsUseTheirOwnTableAndKeepWhatTheyShould() {
        FactoryUtils.setProvider(new IOCProvider() {
            @Override
            public void preloadClass() {
            }

            @Override
            public void preloadInstance() {
            }

            @Override
            public Factory createSingleton(Integer id) {
                // Id 7 is only in the singleton table, 8 only in the impl table and 9 only in the
                // plugin table, and every other id gives null.
                return id == 7 ? new ReflectiveFactory<>(StringBuilder.class) : null;
            }

            @Override
            public Factory createImpl(Integer id) {
                return id == 8 ? new ReflectiveFactory<>(StringBuilder.class) : null;
            }

            @Override
            public Factory createPlugin(Integer id) {
                return id == 9 ? new PluginFactory<>(Plugin.class) : null;
            }
        });

        Plugin plugin = FactoryHolder.get(9);
        assertNotNull(plugin);
        assertSame(plugin, FactoryHolder.get(9));
        // FactoryHolder reads the plugin table, so id 8, which exists only in the impl table,
        // gives null.
        assertNull(FactoryHolder.get(8));

        Object first = PluginRegistry.createPlugin(8);
        assertNotNull(first);
        // PluginRegistry reads the impl table and builds a new StringBuilder each call, so the two
        // results are different objects.
        assertNotSame(first, PluginRegistry.createPlugin(8));
        assertNull(PluginRegistry.createPlugin(9));

        Object single = service.ServiceLocator.get(7);
        assertSame(single, service.ServiceLocator.get(7));
        // ServiceLocator reads the singleton table and returns the same object for repeated gets
        // of id 7.
        assertNull(service.ServiceLocator.get(8));
    }
}
