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

    /**
     * The bottom-entry and operation-bar infos have Stag adapters here; the other feed models are
     * read by FeedDeserializer, so their types are left to the next factory.
     */
    public static class Factory implements TypeAdapterFactory {

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw == BottomEntryInfo.class) {
                return (TypeAdapter<T>) new BottomEntryInfo$TypeAdapter(gson);
            }
            if (raw == OperationBarInfo.class) {
                return (TypeAdapter<T>) new OperationBarInfo$TypeAdapter(gson);
            }
            return null;
        }
    }
}
