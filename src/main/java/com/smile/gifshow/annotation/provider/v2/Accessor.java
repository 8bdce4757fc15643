package com.smile.gifshow.annotation.provider.v2;

/**
 * Reads and writes one provided value, mostly a field of the object that provides it. Presenters
 * get the value through inject, or the accessor itself through injectRef.
 */
public abstract class Accessor<T> {

    public abstract T get();

    /** A read-only accessor refuses writes. */
    public void set(T value) {
        throw new UnsupportedOperationException("read-only: " + getClass().getName());
    }
}
