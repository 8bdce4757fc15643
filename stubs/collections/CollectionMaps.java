// Stands in for kotlin.collections.MapsKt under its obfuscated name collections.CollectionMaps.
package collections;

public final class CollectionMaps {
    private CollectionMaps() {}

    public static int mapCapacity(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
}
