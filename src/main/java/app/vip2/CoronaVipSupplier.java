package app.vip2;

import app.gson.GsonRegistry;
import com.google.common.base.Supplier;

/**
 * Hands GsonRegistry.kwaiGson to the config consumer through one shared instance.
 */
public final class CoronaVipSupplier implements Supplier {
    public static final CoronaVipSupplier instance = new CoronaVipSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
