package com.kuaishou.android.vader.stat;

/** A value, or the exception that came instead of it. */
public final class ValueOrException<T> {
    public final T value;
    public final Exception exception;

    public ValueOrException(T value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }
}
