package com.kwai.framework.config;

import com.google.common.base.Supplier;
import com.google.gson.Gson;

/**
 * Keeps one part of the start-up config: save gets the object the config JSON was read into, with
 * the Gson that the supplier hands out, and writes it where its readers look.
 */
public abstract class ConfigSaver {
    public final Supplier<Gson> gsonSupplier;

    @SuppressWarnings("unchecked")
    public ConfigSaver(Supplier<?> gsonSupplier) {
        this.gsonSupplier = (Supplier<Gson>) gsonSupplier;
    }

    public abstract void save(Object config) throws Exception;
}
