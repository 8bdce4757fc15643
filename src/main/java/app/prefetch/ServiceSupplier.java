/*
 * Singleton supplier that returns the shared kwaiGson instance from GsonRegistry on every get
 * call.
 */
package app.prefetch;

import app.gson.GsonRegistry;

import com.google.common.base.Supplier;

public final class ServiceSupplier implements Supplier {

    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final Object get() {
        return GsonRegistry.kwaiGson;
    }
}
