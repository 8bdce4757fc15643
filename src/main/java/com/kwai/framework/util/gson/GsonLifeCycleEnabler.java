package com.kwai.framework.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Gives the callbacks each value that Gson reads of a type registered here (GsonRegistry registers
 * every type it has an adapter for). Added last, so it wraps whichever adapter reads the type.
 */
public final class GsonLifeCycleEnabler implements TypeAdapterFactory {

    /** Told of each value read of a registered type, after it is read. */
    public interface LifeCycleCallback {
        void onDeserialized(Object value);
    }

    private static final GsonLifeCycleEnabler INSTANCE = new GsonLifeCycleEnabler();

    private final Set<Type> mTypes = new CopyOnWriteArraySet<>();

    private final List<LifeCycleCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public static GsonLifeCycleEnabler getInstance() {
        return INSTANCE;
    }

    public void addType(Type type) {
        mTypes.add(type);
    }

    public void addCallback(LifeCycleCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!mTypes.contains(type.getType()) && !mTypes.contains(type.getRawType())) {
            return null;
        }
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                if (value != null) {
                    for (LifeCycleCallback callback : mCallbacks) {
                        callback.onDeserialized(value);
                    }
                }
                return value;
            }
        };
    }
}
