package feed.negative.config;

import app.gson.GsonRegistry;

import com.google.common.base.Supplier;

/**
 * Shared supplier of GsonRegistry.kwaiGson, handed to ConfigSaver by NegativeFeedbackConfigSaver.
 */
public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
