/*
 * Returns the shared Gson instance from GsonRegistry on every get call, without building a new
 * one.
 */
package app.ralvetix;

import app.function.Supplier2;
import app.gson.GsonRegistry;

public final class RalveTixSupplier implements Supplier2 {
    public static final RalveTixSupplier INSTANCE = new RalveTixSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }

}
