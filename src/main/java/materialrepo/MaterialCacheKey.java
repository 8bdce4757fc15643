package materialrepo;

/** Names one material list: its type name, the list version, and the item class it holds. */
public class MaterialCacheKey {
    public final String name;
    public final int version;
    public final Class<?> itemType;

    public MaterialCacheKey(String name, int version, Class<?> itemType) {
        this.name = name;
        this.version = version;
        this.itemType = itemType;
    }
}
