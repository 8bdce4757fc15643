package app.guidance;

import app.gson.GsonRegistry;

import nh.a0_2;

/**
 * Singleton whose get() hands out the shared GsonRegistry.GSON. GuidanceConfigPersister passes it
 * to its superclass.
 */
final public class DefaultConfigSupplier implements a0_2 {
    public static final DefaultConfigSupplier INSTANCE = new DefaultConfigSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.GSON;
    }
}
