package materialrepo;

/** The remote material list of one key. */
public class MaterialRepository {
    public final MaterialCacheKey key;

    public MaterialRepository(MaterialCacheKey key) {
        this.key = key;
    }
}
