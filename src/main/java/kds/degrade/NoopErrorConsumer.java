/*
 * BiConsumer that ignores both of its arguments; KrnEngineMapping uses it as the subscriber for
 * the background remote bundle load.
 */
package kds.degrade;

import io.reactivex.functions.BiConsumer;

public final class NoopErrorConsumer<T1, T2> implements BiConsumer {

    @Override
    public void accept(Object info, Object t) { }

    public static final NoopErrorConsumer instance = new NoopErrorConsumer<>();

}
