// Stands in for kotlin.collections.CollectionsKt (Iterables part, obfuscated as vn3.x_2); only the members identified so far.
package vn3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class x_2 {
    private x_2() {}

    public static <T> int b0(Iterable<? extends T> iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
    public static <T> List<T> d0(Iterable<? extends Iterable<? extends T>> iterable) { return CollectionsKt.flatten(iterable); }
}
