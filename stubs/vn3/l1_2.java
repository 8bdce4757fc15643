// Stands in for kotlin.collections.SetsKt (__SetsKt part, obfuscated as vn3.l1_2); only the members called.
package vn3;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class l1_2 {
    private l1_2() {}

    @SafeVarargs
    public static <T> Set<T> u(T... elements) { return SetsKt.setOf(elements); }
}
