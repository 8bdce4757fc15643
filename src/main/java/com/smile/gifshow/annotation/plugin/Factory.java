package com.smile.gifshow.annotation.plugin;

/**
 * Builds the implementation that a registry hands out for one numeric id.
 */
public abstract class Factory<T> {

    public abstract T newInstance();

    /** A new implementation on every call; registries keep the one they hand out. */
    public T create() {
        return newInstance();
    }
}
