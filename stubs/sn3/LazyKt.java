// Stands in for kotlin.LazyKt (sn3.LazyKt: real and obfuscated member names).
package sn3;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {}

    public static <T> Lazy<T> c(Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
}
