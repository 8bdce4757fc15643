/*
 * Guava Supplier whose get always returns the shared GsonRegistry.kwaiGson instance.
 */
package renvevia;

import app.gson.GsonRegistry;

import com.google.common.base.Supplier;

public final class RenveViaSupplier implements Supplier {
    public static final RenveViaSupplier INSTANCE = new RenveViaSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
