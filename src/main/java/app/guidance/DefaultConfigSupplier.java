package app.guidance;

import app.gson.GsonRegistry;

import com.google.common.base.Supplier;

/**
 * Singleton whose get() hands out the shared GsonRegistry.kwaiGson. GuidanceConfigPersister passes it
 * to its superclass.
 */
final public class DefaultConfigSupplier implements Supplier {
    public static final DefaultConfigSupplier INSTANCE = new DefaultConfigSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
