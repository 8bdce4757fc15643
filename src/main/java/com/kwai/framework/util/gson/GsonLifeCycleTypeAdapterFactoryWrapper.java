package com.kwai.framework.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The lifecycle adapters of the app's models. No model here has one, so every type is left to the
 * factories after it; GsonLifeCycleEnabler does the lifecycle calls.
 */
public class GsonLifeCycleTypeAdapterFactoryWrapper implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
