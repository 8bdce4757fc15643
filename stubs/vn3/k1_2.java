// Stands in for kotlin.collections.SetsKt (__SetsJVMKt part, obfuscated as vn3.k1_2); only the members called.
package vn3;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class k1_2 {
    private k1_2() {}

    public static <T> Set<T> f(T element) { return SetsKt.setOf(element); }
}
