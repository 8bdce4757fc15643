package renvevia;

import app.gson.GsonRegistry;

import supply.Supplier2;

public final class RenveViaSupplier implements Supplier2 {
    /**
     * Shared instance whose get hands out the app-wide Gson instance.
     */
    public static final RenveViaSupplier INSTANCE = new RenveViaSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
