// Stands in for kotlin.LazyKt (sn3.LazyFactory, also under core/lazy/lazyinit/ktlazy names).
package sn3;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {}

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static <T> Lazy<T> create(Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static <T> Lazy<T> of(Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
}
