// Stands in for kotlin.collections.MapsKt (__MapsJVMKt part, obfuscated as vn3.z0_2); only the members called.
package vn3;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class z0_2 {
    private z0_2() {}

    public static int j(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
    public static <K, V> Map<K, V> k(Pair<? extends K, ? extends V> pair) { return MapsKt.mapOf(pair); }
}
