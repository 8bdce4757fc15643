package com.velbeno.gifshow.music.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The data checks of the music models' replies. No music model is in this app, so every type is
 * left to the next factory.
 */
public final class DataCheckTypeAdapterFactory implements TypeAdapterFactory {

    public static final DataCheckTypeAdapterFactory INSTANCE = new DataCheckTypeAdapterFactory();

    private DataCheckTypeAdapterFactory() {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
