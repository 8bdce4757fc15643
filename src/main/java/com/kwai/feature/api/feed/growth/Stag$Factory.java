package com.kwai.feature.api.feed.growth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The Stag adapters of this module's models. None of its models is in this app, so every type is
 * left to the adapters registered after it.
 */
public class Stag$Factory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
