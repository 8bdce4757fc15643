/*
 * Stateless RxJava consumer shared through a single INSTANCE and used as the onNext handler for
 * POI change events. accept casts its argument to Boolean and has no other effect.
 */
package com.kwai.framework.poi.manager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

import io.reactivex.internal.functions.Functions;

public final class BooleanNoOpConsumer<T> implements Consumer {
    public static final BooleanNoOpConsumer INSTANCE = new BooleanNoOpConsumer<>();

    @Override
    public final void accept(Object o) {
        Boolean value = (Boolean) o;
        Action emptyAction = Functions.EMPTY_ACTION;
    }
}
