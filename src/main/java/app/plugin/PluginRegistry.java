/*
 * Holds one static FactoryRegistry backed by PluginFactoryProvider and turns an integer key into a
 * plugin through its factory.
 */
package app.plugin;

import com.smile.gifshow.annotation.plugin.Factory;

import androidx.annotation.NonNull;

import factoryregistry.FactoryRegistry;

public class PluginRegistry {

    public static final FactoryRegistry<Object> REGISTRY = new FactoryRegistry<>(PluginFactoryProvider.INSTANCE);

    public static <T> T createPlugin(@NonNull int i) {
        Factory b = REGISTRY.getFactory(i);
        if (b != null) {
            // The cast to T is unchecked, so a caller expecting the wrong type fails only where
            // the result is used; a missing factory yields null.
            return (T) b.create();
        }
        return null;
    }
}
