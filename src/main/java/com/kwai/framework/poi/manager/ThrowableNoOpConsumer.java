/*
 * Stateless RxJava consumer shared through a single INSTANCE and used as the error handler of the
 * POI event subscription. accept casts its argument to Throwable and does nothing else, so errors
 * passed to it are dropped.
 */
package com.kwai.framework.poi.manager;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

public final class ThrowableNoOpConsumer<T> implements Consumer {
    public static final ThrowableNoOpConsumer INSTANCE = new ThrowableNoOpConsumer<>();

    @Override
    public final void accept(Object o) {
        Throwable value = (Throwable) o;
        Consumer<Throwable> errorConsumer = Functions.ERROR_CONSUMER;
    }
}
