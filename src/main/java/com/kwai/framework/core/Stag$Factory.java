package com.kwai.framework.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import com.kwai.framework.network.keyconfig.StagFactorykskernelsframeworkcore;

/**
 * The Stag adapters of this module's models: the key config, through the key-config module's
 * factory. Every other type is left to the adapters registered after it.
 */
public class Stag$Factory implements TypeAdapterFactory {
    private final StagFactorykskernelsframeworkcore keyConfigFactory = new StagFactorykskernelsframeworkcore();

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return keyConfigFactory.create(gson, type);
    }
}
