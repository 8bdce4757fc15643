// Stands in for kotlin.collections.ArraysKt (___ArraysJvmKt part, obfuscated as vn3.o_2); only the members called.
package vn3;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class o_2 {
    private o_2() {}

    public static <T> List<T> t(T[] array) { return ArraysKt.asList(array); }
}
