package com.kwai.components.feedmodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The Stag adapters of the feed models.
 */
public final class Stag {

    private Stag() {
    }

    /** The feed models here are read by FeedDeserializer, so every type is left to the next factory. */
    public static class Factory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return null;
        }
    }
}
