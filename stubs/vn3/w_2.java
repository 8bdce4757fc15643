// Stands in for kotlin.collections.CollectionsKt (obfuscated as vn3.w_2); only the members identified so far.
package vn3;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class w_2 {
    private w_2() {}

    public static <T> List<T> H() { return CollectionsKt.emptyList(); }
    @SafeVarargs
    // listOfNotNull: PlatformOperations passes null entries that are to be left out.
    public static <T> List<T> O(T... elements) { return CollectionsKt.listOfNotNull(elements); }
    @SafeVarargs
    public static <T> List<T> S(T... elements) { return CollectionsKt.mutableListOf(elements); }
    @SafeVarargs
    public static <T> ArrayList<T> s(T... elements) { return CollectionsKt.arrayListOf(elements); }
}
