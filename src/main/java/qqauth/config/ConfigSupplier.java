package qqauth.config;

import app.gson.GsonRegistry;

import com.google.common.base.Supplier;

/**
 * Hands the config saver (QqScopeConfigHandler) the shared Gson instance from GsonRegistry.
 */
public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
