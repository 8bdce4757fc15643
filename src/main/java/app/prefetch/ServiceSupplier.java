package app.prefetch;

import app.gson.GsonRegistry;

import nh.a0_2;

public final class ServiceSupplier implements a0_2 {

    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final Object get() {
        // Every call returns the same shared kwaiGson instance, not a new one.
        return GsonRegistry.kwaiGson;
    }
}
