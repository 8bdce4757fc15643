package feed.negative.config;

import app.gson.GsonRegistry;

import supplier.Supplier2;

/**
 * Shared supplier of GsonRegistry.kwaiGson, handed to ConfigSaver by NegativeFeedbackConfigSaver.
 */
public final class ConfigSupplier implements Supplier2 {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
