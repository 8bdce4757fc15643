// Stands in for kotlin.collections.CollectionsKt (__MutableCollectionsJVMKt part, obfuscated as vn3.a0_2); only the members called.
package vn3;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a0_2 {
    private a0_2() {}

    public static <T> void p0(List<T> list, Comparator<? super T> comparator) { CollectionsKt.sortWith(list, comparator); }
}
