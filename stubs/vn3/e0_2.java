// Stands in for kotlin.collections.CollectionsKt (___CollectionsKt part, obfuscated as vn3.e0_2); only the members called.
package vn3;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class e0_2 {
    private e0_2() {}

    public static <T> List<List<T>> M1(Iterable<? extends T> iterable, int size) { return CollectionsKt.chunked(iterable, size); }
    public static <T> boolean T1(Iterable<? extends T> iterable, T element) { return CollectionsKt.contains(iterable, element); }
    public static <T> List<T> X1(Iterable<? extends T> iterable) { return CollectionsKt.distinct(iterable); }
    public static <T> List<T> p2(Iterable<? extends T> iterable) { return CollectionsKt.filterNotNull(iterable); }
    public static <T> T D2(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }
    public static <T> T T2(List<? extends T> list, int index) { return CollectionsKt.getOrNull(list, index); }
    public static <T> int a3(List<? extends T> list, T element) { return CollectionsKt.indexOf(list, element); }
    /** joinToString with Kotlin's default mask: bits 0-5 select the defaults of separator, prefix, postfix, limit, truncated and transform. */
    public static <T> String j3(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }
    public static <T> T s3(List<? extends T> list) { return CollectionsKt.lastOrNull(list); }
    public static <T> List<T> B4(Collection<? extends T> collection, Iterable<? extends T> elements) { return CollectionsKt.plus(collection, elements); }
    public static <T> List<T> U4(Iterable<? extends T> iterable) { return CollectionsKt.reversed(iterable); }
    public static <T extends Comparable<? super T>> List<T> n5(Iterable<? extends T> iterable) { return CollectionsKt.sorted(iterable); }
    public static <T> List<T> r5(Iterable<? extends T> iterable, Comparator<? super T> comparator) { return CollectionsKt.sortedWith(iterable, comparator); }
    public static <T> List<T> G5(Iterable<? extends T> iterable, int n) { return CollectionsKt.take(iterable, n); }
    public static <T> HashSet<T> Q5(Iterable<? extends T> iterable) { return CollectionsKt.toHashSet(iterable); }
    public static <T> List<T> S5(Iterable<? extends T> iterable) { return CollectionsKt.toList(iterable); }
    public static <T> List<T> V5(Collection<? extends T> collection) { return CollectionsKt.toMutableList(collection); }
    public static <T> Set<T> X5(Iterable<? extends T> iterable) { return CollectionsKt.toSet(iterable); }
}
