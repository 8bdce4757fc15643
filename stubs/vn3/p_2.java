// Stands in for kotlin.collections.ArraysKt (___ArraysKt part, obfuscated as vn3.p_2); only the members called.
package vn3;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class p_2 {
    private p_2() {}

    public static <T> T Pe(T[] array, int index) { return ArraysKt.getOrNull(array, index); }
    public static <T> T nc(T[] array) { return ArraysKt.firstOrNull(array); }
    public static <T> List<T> Hy(T[] array) { return ArraysKt.toList(array); }
}
