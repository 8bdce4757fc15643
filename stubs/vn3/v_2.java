// Stands in for kotlin.collections.CollectionsKt (JVM part, obfuscated as vn3.v_2).
package vn3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class v_2 {
    private v_2() {}

    public static <T> List<T> k(T element) { return CollectionsKt.listOf(element); }
}
