// Stands in for kotlin.LazyKt (obfuscated as sn3.a0_2).
package sn3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class a0_2 {
    private a0_2() {}

    public static <T> Lazy<T> c(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }
    public static <T> Lazy<T> b(LazyThreadSafetyMode mode, Function0<? extends T> initializer) { return LazyKt.lazy(mode, initializer); }
}
