package qqauth.config;

import app.gson.GsonRegistry;

import com.google.common.base.Supplier;

/**
 * Hands BaseConfigHandler the shared Gson instance from GsonRegistry.
 */
public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
