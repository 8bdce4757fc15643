package social.holdout;

import app.gson.GsonRegistry;

import com.google.common.base.Supplier;

/**
 * Supplies GsonRegistry.kwaiGson to the config saver; one stateless INSTANCE serves every
 * caller.
 */
public final class SolteDorConfigProvider implements Supplier {
    public static final SolteDorConfigProvider INSTANCE = new SolteDorConfigProvider();

    @Override // supplier.Supplier2
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
