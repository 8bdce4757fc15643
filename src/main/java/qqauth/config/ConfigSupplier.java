package qqauth.config;

import app.gson.GsonRegistry;

import supplier.Supplier2;

/**
 * Hands BaseConfigHandler the shared Gson instance from GsonRegistry.
 */
public final class ConfigSupplier implements Supplier2 {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
