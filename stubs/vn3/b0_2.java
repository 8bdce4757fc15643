// Stands in for kotlin.collections.CollectionsKt (__MutableCollectionsKt part, obfuscated as vn3.b0_2); only the members called.
package vn3;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class b0_2 {
    private b0_2() {}

    public static <T> boolean G0(Iterable<? extends T> iterable, Function1<? super T, Boolean> predicate) { return CollectionsKt.removeAll(iterable, predicate); }
    public static <T> boolean L0(List<T> list, Function1<? super T, Boolean> predicate) { return CollectionsKt.removeAll(list, predicate); }
}
