package kds.degrade;

import in3.b_2;

public final class NoopErrorConsumer<T1, T2> implements b_2 {

    @Override
    public void accept(Object info, Object t) { }

    public static final NoopErrorConsumer instance = new NoopErrorConsumer<>();

}
