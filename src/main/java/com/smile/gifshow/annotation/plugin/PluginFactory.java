package com.smile.gifshow.annotation.plugin;

/**
 * Builds a plugin implementation through its no-argument constructor.
 */
public class PluginFactory<T> extends Factory<T> {

    public final Class<T> type;

    public PluginFactory(Class<T> type) {
        this.type = type;
    }

    @Override
    public T newInstance() {
        try {
            return type.newInstance();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
