/*
 * Acts as the factory creator that PluginRegistry's registry is built with; create passes the
 * requested number and the constant 2 to FactoryUtils.createFactory.
 */
package app.plugin;

import com.smile.gifshow.annotation.plugin.Factory;

import factoryregistry.FactoryRegistry;
import factoryregistry.FactoryUtils;

public final class PluginFactoryProvider implements FactoryRegistry.FactoryCreator {

    public static final PluginFactoryProvider INSTANCE = new PluginFactoryProvider();

    @Override
    public final Factory create(Integer num) {
        FactoryRegistry<Object> registry = PluginRegistry.REGISTRY;
        return FactoryUtils.createFactory(num, 2);
    }
}
