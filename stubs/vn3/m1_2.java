// Stands in for kotlin.collections.SetsKt (___SetsKt part, obfuscated as vn3.m1_2); only the members called.
package vn3;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class m1_2 {
    private m1_2() {}

    public static <T> Set<T> D(Set<? extends T> set, Iterable<? extends T> elements) { return SetsKt.plus(set, elements); }
}
