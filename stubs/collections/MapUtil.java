// Stands in for kotlin.collections.MapsKt.mapCapacity under its obfuscated name collections.MapUtil.
package collections;

import kotlin.collections.MapsKt;

public final class MapUtil {
    private MapUtil() {}

    public static int capacityFor(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
