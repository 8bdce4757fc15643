package com.velbeno.utility.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * A Gson factory that hands each type on to the factory it wraps; with none, Gson's own adapters
 * are used.
 */
public class ForwardingGsonLifecycleFactory implements TypeAdapterFactory {

    public final TypeAdapterFactory delegate;

    public ForwardingGsonLifecycleFactory(TypeAdapterFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate == null ? null : delegate.create(gson, type);
    }
}
